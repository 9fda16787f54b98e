// Stand-in for Ponder's WorldInstructions: only what Casual Swing uses, carried out at once.
package net.createmod.ponder.api.scene;

import java.util.function.Consumer;
import java.util.function.Function;

import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.element.EntityElement;
import net.createmod.ponder.api.element.WorldSectionElement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class WorldInstructions {
    private final SceneBuilder scene;

    WorldInstructions(SceneBuilder scene) {
        this.scene = scene;
    }

    /**
     * The fade-in direction is ignored here, and the selection is only recorded as shown.
     */
    public void showSection(Selection selection, Direction fadeInDirection) {
        scene.shown.add(selection);
    }

    public void setBlock(BlockPos pos, BlockState state, boolean spawnParticles) {
        scene.blocks.put(pos, state);
    }

    public ElementLink<WorldSectionElement> makeSectionIndependent(Selection selection) {
        WorldSectionElement section = new WorldSectionElement(selection);
        scene.sections.add(section);
        return new ElementLink<>(section);
    }

    public void configureCenterOfRotation(ElementLink<WorldSectionElement> link, Vec3 anchor) {
        link.element.centerOfRotation = anchor;
    }

    /**
     * The duration is ignored here and the rotation is only recorded; Ponder animates the section
     * toward it over that many ticks.
     */
    public void rotateSection(ElementLink<WorldSectionElement> link, double xRotation, double yRotation,
                              double zRotation, int duration) {
        link.element.rotations.add(new Vec3(xRotation, yRotation, zRotation));
    }

    public void hideIndependentSection(ElementLink<WorldSectionElement> link, Direction fadeOutDirection) {
        link.element.visible = false;
    }

    public ElementLink<EntityElement> createEntity(Function<Level, Entity> factory) {
        Entity entity = factory.apply(scene.level);
        if (entity != null) {
            scene.level.m_7967_(entity);
            scene.entities.add(entity);
        }
        return new ElementLink<>(new EntityElement(entity));
    }

    public void modifyEntity(ElementLink<EntityElement> link, Consumer<Entity> entityCallBack) {
        if (link.element.entity != null) entityCallBack.accept(link.element.entity);
    }
}

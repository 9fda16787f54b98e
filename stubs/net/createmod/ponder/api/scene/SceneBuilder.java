// Stand-in for Ponder's SceneBuilder: only what Casual Swing uses; the scene it builds is kept in its fields.
package net.createmod.ponder.api.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.createmod.ponder.api.element.WorldSectionElement;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SceneBuilder {
    public String id, title;
    public int ticks, plateX, plateZ, plateSize;
    public float scale = 1;
    public boolean finished;
    public final Level level = new Level(true);
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Selection> shown = new ArrayList<>();
    public final List<WorldSectionElement> sections = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    public final Map<Object, Selection> outlines = new LinkedHashMap<>();
    public final List<TextElementBuilder> texts = new ArrayList<>();
    private final WorldInstructions world = new WorldInstructions(this);
    private final OverlayInstructions overlay = new OverlayInstructions(this);

    public void title(String sceneId, String title) {
        id = sceneId;
        this.title = title;
    }

    public void configureBasePlate(int xOffset, int zOffset, int basePlateSize) {
        plateX = xOffset;
        plateZ = zOffset;
        plateSize = basePlateSize;
    }

    public void showBasePlate() {
        shown.add(new SelectionUtil().fromTo(plateX, 0, plateZ, plateX + plateSize - 1, 0, plateZ + plateSize - 1));
    }

    public void scaleSceneView(float factor) { scale = factor; }

    /**
     * Here idle only adds to a tick counter; Ponder's idle queues a delay instruction that holds
     * back the instructions after it.
     */
    public void idle(int ticks) { this.ticks += ticks; }

    public void markAsFinished() { finished = true; }

    public WorldInstructions world() { return world; }

    public OverlayInstructions overlay() { return overlay; }
}

// Stand-in for Ponder's WorldSectionElement: an independent section, its pivot, the rotations it was given.
package net.createmod.ponder.api.element;

import java.util.ArrayList;
import java.util.List;

import net.createmod.ponder.api.scene.Selection;
import net.minecraft.world.phys.Vec3;

public class WorldSectionElement {
    public final Selection selection;
    public final List<Vec3> rotations = new ArrayList<>();
    public Vec3 centerOfRotation;
    public boolean visible = true;

    public WorldSectionElement(Selection selection) {
        this.selection = selection;
    }
}

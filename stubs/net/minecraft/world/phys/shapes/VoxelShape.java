// Stand-in for Minecraft 1.20.1's VoxelShape: one box inside the block (or nothing), in block units.
package net.minecraft.world.phys.shapes;

import java.util.Objects;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public final class VoxelShape {
    @Nullable private final AABB box;

    VoxelShape(@Nullable AABB box) { this.box = box; }

    /** Whether the shape fills that whole face of the block. */
    public boolean coversFace(Direction face) {
        if (box == null) return false;
        double[] min = {box.minX(), box.minY(), box.minZ()}, max = {box.maxX(), box.maxY(), box.maxZ()};
        int axis = face.m_122434_().ordinal();
        boolean step = face.m_122429_() + face.getStepY() + face.m_122431_() > 0;
        if (step ? max[axis] < 1 : min[axis] > 0) return false;
        for (int i = 0; i < 3; i++) if (i != axis && (min[i] > 0 || max[i] < 1)) return false;
        return true;
    }

    /**
     * Equal by box here; the game's shapes compare by identity.
     */
    @Override public boolean equals(Object o) { return o instanceof VoxelShape s && Objects.equals(s.box, box); }
    @Override public int hashCode() { return Objects.hashCode(box); }
    @Override public String toString() { return box == null ? "empty" : box.toString(); }
}

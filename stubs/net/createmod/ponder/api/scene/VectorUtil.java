// Stand-in for Ponder's VectorUtil: only what Casual Swing uses.
package net.createmod.ponder.api.scene;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class VectorUtil {
    public Vec3 topOf(BlockPos pos) {
        return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
    }
}

/*
 * Concrete rope block entity: all behaviour comes from the base class, and the constructor only
 * supplies the registered rope block entity type.
 */
package pelvavan.upo.casualswing.content.rope;

import pelvavan.upo.casualswing.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SwingRopeBlockEntity extends BaseSwingRopeBlockEntity {

    public SwingRopeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SWING_ROPE_BE.get(), pos, state);
    }
}

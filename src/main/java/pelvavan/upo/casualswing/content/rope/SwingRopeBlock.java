/*
 * Defines a block that carries a SwingRopeBlockEntity and keeps that entity's structure in step
 * with its surroundings. Placing the block, or gaining support from above, calls tryFormStructure;
 * losing support, or being replaced by a different block, calls disbandStructure. All of these
 * calls happen only when level.f_46443_ is false. A boolean INVISIBLE state, false by default,
 * chooses between RenderShape.INVISIBLE and RenderShape.MODEL.
 */
package pelvavan.upo.casualswing.content.rope;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SwingRopeBlock extends Block implements EntityBlock {
    public static final BooleanProperty INVISIBLE = BooleanProperty.m_61465_("invisible");

    public SwingRopeBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(INVISIBLE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(INVISIBLE);
    }

    /**
     * The bounds 6..10 on two axes and 0..16 on the other make a 4-unit-wide column spanning the
     * block's full 16-unit height.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(6, 0, 6, 10, 16, 10);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return state.m_61143_(INVISIBLE)
                ? RenderShape.INVISIBLE
                : RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.m_83040_();
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Changes that keep the same block, such as flipping INVISIBLE, fail this check, so the
        // structure is not disbanded by them.
        if (!state.m_60713_(newState.m_60734_())) {
            if (!level.f_46443_ && level.m_7702_(pos) instanceof SwingRopeBlockEntity be) be.disbandStructure();
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, level, pos, block, fromPos, isMoving);

        if (!level.f_46443_ && level.m_7702_(pos) instanceof SwingRopeBlockEntity be) {
            boolean hasSupport = supportsAbove(level, pos);

            // A null getFinalMasterPos is read as "no structure", so only a change in support
            // acts. A second update with support still present and a structure already formed does
            // nothing.
            if (!hasSupport && be.getFinalMasterPos() != null) {
                be.disbandStructure();
            } else if (hasSupport && be.getFinalMasterPos() == null) {
                be.tryFormStructure();
            }
        }
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        if (!level.f_46443_ && level.m_7702_(pos) instanceof SwingRopeBlockEntity be) be.tryFormStructure();
    }

    private static boolean supportsAbove(Level level, BlockPos pos) {
        BlockState above = level.m_8055_(pos.m_7494_());
        // Support is either another rope block directly above, which lets ropes hang in chains, or
        // an above block whose m_60783_ check on its downward face passes.
        return above.m_60734_() instanceof SwingRopeBlock ||
                above.m_60783_(level, pos.m_7494_(), Direction.DOWN);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SwingRopeBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The same ticker is returned for every type, so the instanceof guard skips any entity
        // that is not a SwingRopeBlockEntity.
        return (lvl, pos, st, be) -> {
            if (be instanceof SwingRopeBlockEntity swingRope)
                SwingRopeBlockEntity.tick(lvl, pos, st, swingRope);
        };
    }
}

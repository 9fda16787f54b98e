/*
 * Makes a swing seat block seat whoever clicks it or any mob that touches it, and makes removing
 * the seat block break up the rope structure it belongs to. Clicks and contact both reduce a
 * two-block seat to its lower half. They then look for a SwingSeatEntity inside that block, spawn
 * one at the block's centre if none is found, and mount only when it has no rider. Removal finds
 * the rope master through the position stored in the seat's block entity.
 */
package pelvavan.upo.casualswing.content.seat;

import pelvavan.upo.casualswing.content.entity.SwingSeatEntity;
import pelvavan.upo.casualswing.content.rope.SwingRopeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class BaseSwingSeatBlock  extends Block implements EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    protected BaseSwingSeatBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * These three geometry getters are defaults for subclasses to override, and nothing in this
     * class reads them.
     */
    public double getSeatOffset() { return 0.0D; }

    public double getSeatSurfaceY(BlockState state) { return 1.0D; }

    public Vec3 getPassengerOffset(BlockState state) { return Vec3.f_82478_; }


    @Override
    public void m_6810_(BlockState oldState, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {

        // Teardown is skipped while the old state still matches the new state's block, so a state
        // change of the same seat keeps the swing standing.
        if(!oldState.m_60713_(newState.m_60734_())) {

            // This runs only on the server. If no master is stored, or the stored position no
            // longer holds a rope block entity, there is nothing to disband.
            if(!level.f_46443_ && level.m_7702_(pos) instanceof SwingSeatBlockEntity sbe) {

                BlockPos masterPos = sbe.getMasterPos();
                if(masterPos != null && level.m_7702_(masterPos) instanceof SwingRopeBlockEntity master) {

                    master.disbandStructure();
                }
            }

            super.m_6810_(oldState, level, pos, newState, movedByPiston);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {

        if (!level.f_46443_) {

            // The seat entity is always tied to the lower half, so clicking either half of a tall
            // seat finds or creates the same entity.
            BlockPos seatPos = lowerHalfPos(state, pos);
            // The search covers the one-block box of that position, and if several seat entities
            // overlap, the first in the list is used.
            var existing = level.m_45976_(SwingSeatEntity.class, new AABB(seatPos));

            if (existing.isEmpty()) {
                SwingSeatEntity seat = new SwingSeatEntity(level);
                // The seat is centred on all three axes, so a seat block at (4, 64, -3) puts the
                // entity at (4.5, 64.5, -2.5).
                seat.m_6034_(seatPos.m_123341_() + 0.5, seatPos.m_123342_() + 0.5, seatPos.m_123343_() + 0.5);
                seat.setOriginPos(seatPos);
                level.m_7967_(seat);
                player.m_20329_(seat);
            } else {
                SwingSeatEntity seat = existing.get(0);
                // An occupied seat is left as it is, so a second player cannot take the current
                // rider's place.
                if (!seat.m_20160_()) {
                    player.m_20329_(seat);
                }
            }
        }
        // Success is returned on both sides, even when the seat was already taken and nobody
        // mounted.
        return InteractionResult.SUCCESS;
    }

    // 下半分のBlockPosを返す（上半分なら1段下、単ブロックはそのまま）
    private BlockPos lowerHalfPos(BlockState state, BlockPos pos) {
        if (state.m_61138_(BlockStateProperties.f_61401_)
                && state.m_61143_(BlockStateProperties.f_61401_)
                == DoubleBlockHalf.UPPER) {
            return pos.m_7495_();
        }
        return pos;
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Both contact callbacks share tryMountEntity, so mobs are seated the same way whichever
        // of them fires.
        tryMountEntity(state, level, pos, entity);
        super.m_141947_(level, pos, state, entity);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        tryMountEntity(state, level, pos, entity);
        super.m_7892_(state, level, pos, entity);
    }

    private void tryMountEntity(BlockState state, Level level, BlockPos pos, Entity entity) {

        BlockPos seatPos = lowerHalfPos(state, pos).m_7949_();

        // Only living non-player entities that are not already riding get mounted, so players can
        // sit only by clicking.
        if (level.f_46443_ || !(entity instanceof LivingEntity) || entity instanceof Player || entity.m_20159_()) return;

        var existing = level.m_45976_(SwingSeatEntity.class, new AABB(seatPos));

        if (existing.isEmpty()) {
            SwingSeatEntity seat = new SwingSeatEntity(level);
            seat.m_6034_(seatPos.m_123341_() + 0.5, seatPos.m_123342_() + 0.5, seatPos.m_123343_() + 0.5);
            seat.setOriginPos(seatPos);
            level.m_7967_(seat);
            entity.m_20329_(seat);
        } else {
            SwingSeatEntity seat = existing.get(0);
            if (!seat.m_20160_()) {
                entity.m_20329_(seat);
            }
        }
    }
}

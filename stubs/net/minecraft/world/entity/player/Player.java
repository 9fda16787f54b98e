// Stand-in for Minecraft 1.20.1's Player, with the host-only actions a player takes in the world.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Player extends LivingEntity {
    public Player(Level level) { super(EntityType.PLAYER, level); }

    /** Host-only: places the block at pos, clicked on that face; false when refused. */
    public boolean placeBlock(BlockPos pos, Direction clickedFace, Block block) {
        Level level = m_9236_();
        BlockPlaceContext ctx = new BlockPlaceContext(level, this, pos, clickedFace);
        // The game also refuses a placed state that cannot survive there or is obstructed; this
        // stub does not.
        if (!level.m_8055_(pos).m_60629_(ctx)) return false;
        BlockState state = block.m_5573_(ctx);
        if (state == null) return false;
        level.m_7731_(pos, state, 3);
        block.m_6402_(level, pos, state, this, new ItemStack(block));
        return true;
    }

    /** Host-only: breaks the block at pos. */
    public void breakBlock(BlockPos pos) {
        Level level = m_9236_();
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_5707_(level, pos, state, this);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** Host-only: right-clicks the block at pos. */
    public InteractionResult useBlock(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        return state.m_60734_().m_6227_(state, m_9236_(), pos, this, InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.UP));
    }
}

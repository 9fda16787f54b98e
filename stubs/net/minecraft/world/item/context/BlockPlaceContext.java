// Stand-in for Minecraft 1.20.1's BlockPlaceContext: where and how a player is placing a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Takes the position to place at as given, while the game works it out from the clicked block and
 * face unless that block is replaceable.
 */
public class BlockPlaceContext {
    private final Level level;
    @Nullable private final Player player;
    private final BlockPos pos;
    private final Direction clickedFace;

    public BlockPlaceContext(Level level, @Nullable Player player, BlockPos pos, Direction clickedFace) {
        this.level = level;
        this.player = player;
        this.pos = pos;
        this.clickedFace = clickedFace;
    }

    public BlockPos m_8083_() { return pos; }
    public Level m_43725_() { return level; }
    public Direction m_43719_() { return clickedFace; }
    public Direction m_8125_() { return player == null ? Direction.NORTH : player.getDirection(); }
}

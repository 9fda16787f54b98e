// Stand-in for Minecraft 1.20.1's BlockHitResult: which block face a player clicked.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(BlockPos blockPos, Direction direction) {
}

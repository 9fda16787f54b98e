package pelvavan.upo.casualswing;

import pelvavan.upo.casualswing.content.rope.BaseSwingRopeBlockEntity;
import pelvavan.upo.casualswing.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** A loaded mod and a server world with a player in it, looking north (so the seats it places face south). */
public class TestWorld {
    public final Level level = new Level(false);
    public final Player player = new Player(level);

    public TestWorld() {
        // Loads as CLIENT so client-side registrations exist; the renderer and Ponder tests depend
        // on them.
        ModLoader.load(CasualSwing.class, Dist.CLIENT);
        // Yaw 180 looks north, so placed seats take the opposite facing, south.
        player.m_146922_(180);
        level.m_7967_(player);
    }

    public static BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }

    /**
     * Always clicks the top face, so a moon seat placed here grows upward from the given block.
     */
    public boolean place(int x, int y, int z, Block block) { return player.placeBlock(at(x, y, z), Direction.UP, block); }

    public BlockState state(int x, int y, int z) { return level.m_8055_(at(x, y, z)); }

    public BaseSwingRopeBlockEntity rope(int x, int y, int z) { return (BaseSwingRopeBlockEntity) level.m_7702_(at(x, y, z)); }

    /** An oak beam at y = 5 over x = 0..2, ropes at (0,4,0) and (2,4,0), three oak seats at y = 3; the master is (2,4,0). */
    public BaseSwingRopeBlockEntity doubleSwing() {
        for (int x = 0; x <= 2; x++) place(x, 5, 0, Blocks.f_50705_);
        place(0, 4, 0, ModBlocks.THICK_SWING_ROPE.get());
        place(2, 4, 0, ModBlocks.THICK_SWING_ROPE.get());
        for (int x = 0; x <= 2; x++) place(x, 3, 0, ModBlocks.OAK_SWING_SEAT.get());
        return rope(2, 4, 0);
    }

    /**
     * One level tick per count; on a new level, tick(50) leaves game time at 50.
     */
    public void tick(int ticks) { for (int i = 0; i < ticks; i++) level.tick(); }
}

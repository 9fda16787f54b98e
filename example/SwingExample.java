// Example: does the host's part (loads the mod as the client, builds a swing as a player, sits on it and holds W).

import pelvavan.upo.casualswing.CasualSwing;
import pelvavan.upo.casualswing.content.rope.BaseSwingRopeBlockEntity;
import pelvavan.upo.casualswing.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class SwingExample {
    public static void main(String[] args) {
        ModLoader.load(CasualSwing.class, Dist.CLIENT);
        System.out.println("Blocks registered by casualswing: " + ModBlocks.BLOCKS.getEntries().size());

        Level level = new Level(false);
        Player player = new Player(level);
        player.m_6034_(1.5, 3, 2.5);
        player.m_146922_(180); // looking north, so the seats face south
        level.m_7967_(player);

        // A solid beam at y = 5, two ropes hanging from it, and three seats under them
        for (int x = 0; x <= 2; x++) player.placeBlock(new BlockPos(x, 5, 0), Direction.UP, Blocks.f_50705_);
        player.placeBlock(new BlockPos(0, 4, 0), Direction.DOWN, ModBlocks.THICK_SWING_ROPE.get());
        player.placeBlock(new BlockPos(2, 4, 0), Direction.DOWN, ModBlocks.THICK_SWING_ROPE.get());
        for (int x = 0; x <= 2; x++) player.placeBlock(new BlockPos(x, 3, 0), Direction.UP, ModBlocks.OAK_SWING_SEAT.get());

        BaseSwingRopeBlockEntity master = (BaseSwingRopeBlockEntity) level.m_7702_(new BlockPos(2, 4, 0));
        System.out.println("Swing formed: " + master.isFinalMaster() + " (" + master.swingType + ", "
                + master.getSwingParts().size() + " parts)");

        player.useBlock(new BlockPos(1, 3, 0));
        System.out.println("Player seated: " + player.m_20159_());
        player.f_20902_ = 1.0F; // holding W
        for (int tick = 1; tick <= 120; tick++) {
            level.tick();
            if (tick % 20 == 0) {
                System.out.printf("tick %3d: amplitude %5.1f, angle %6.1f deg, rider at (%.2f, %.2f, %.2f)%n", tick,
                        master.currentAmplitude, master.getSwingAngleDegrees(0), player.m_20185_(), player.m_20186_(), player.m_20189_());
            }
        }
    }
}

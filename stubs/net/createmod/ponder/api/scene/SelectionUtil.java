// Stand-in for Ponder's SelectionUtil: only what Casual Swing uses.
package net.createmod.ponder.api.scene;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class SelectionUtil {
    public Selection fromTo(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<BlockPos> box = new ArrayList<>();
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) box.add(new BlockPos(x, y, z));
        return new Selection(box);
    }

    public Selection position(BlockPos pos) {
        return new Selection(List.of(pos));
    }
}

/*
 * Holds a swing seat's shapes for the middle, single, left and right variants along both
 * horizontal axes, plus its seat offset. Only the Z-axis shapes are given, and the X-axis ones are
 * derived from them.
 */
package pelvavan.upo.casualswing.content.seat;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

public record SwingSeatProfile(
        // Z軸向きの形状
        VoxelShape zMiddle,
        VoxelShape zSingle,
        VoxelShape zLeft,
        VoxelShape zRight,

        // X軸向きの形状
        VoxelShape xMiddle,
        VoxelShape xSingle,
        VoxelShape xLeft,
        VoxelShape xRight,

        double seatOffset
) {

    /**
     * Each array holds minX, minY, minZ, maxX, maxY, maxZ in that order, and an array shorter than
     * six throws ArrayIndexOutOfBoundsException. The seatOffset value is passed through unchanged.
     */
    public static SwingSeatProfile of(
            double[] zMiddle,
            double[] zSingle,
            double[] zLeft,
            double[] zRight,
            double seatOffset) {

        return new SwingSeatProfile(
                box(zMiddle),
                box(zSingle),
                box(zLeft),
                box(zRight),
                boxSwapXZ(zMiddle),
                boxSwapXZ(zSingle),
                boxSwapXZ(zRight),   // X軸はLeft/Rightを入れ替え
                boxSwapXZ(zLeft),
                seatOffset
        );
    }

    private static VoxelShape box(double[] c) {
        // The Z-axis shape is built from the array as given, and any elements after the sixth are
        // ignored.
        return Block.m_49796_(c[0], c[1], c[2], c[3], c[4], c[5]);
    }

    /**
     * Y stays the same and the footprint is mirrored across the diagonal, so {2, 0, 5, 14, 4, 11}
     * becomes a box from (5, 0, 2) to (11, 4, 14).
     */
    private static VoxelShape boxSwapXZ(double[] c) {
        // X↔Z変換: minX=minZ, minZ=minX, maxX=maxZ, maxZ=maxX
        return Block.m_49796_(c[2], c[1], c[0], c[5], c[4], c[3]);
    }
}

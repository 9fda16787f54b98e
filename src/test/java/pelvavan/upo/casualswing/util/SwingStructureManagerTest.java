/*
 * Tests how swings form and break as blocks are placed and broken in a TestWorld. A double swing
 * (two ropes over a three-wide seat) must form in any build order. It must be refused when the
 * rope tops differ in height or the seats face different ways. A single swing on a moon seat must
 * form, and a formed swing must disband when a part or support is broken. Two helpers check the
 * formed and unformed layouts; the master of a double swing is always expected at the rope at x 2.
 */
package pelvavan.upo.casualswing.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pelvavan.upo.casualswing.TestWorld.at;

import pelvavan.upo.casualswing.TestWorld;
import pelvavan.upo.casualswing.content.rope.BaseSwingRopeBlockEntity;
import pelvavan.upo.casualswing.content.rope.BaseSwingRopeBlockEntity.SwingType;
import pelvavan.upo.casualswing.content.rope.SwingRopeBlock;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlock;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlock.SeatPart;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlockEntity;
import pelvavan.upo.casualswing.registry.ModBlocks;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SwingStructureManagerTest {

    /**
     * The five parts of a formed double swing are the ropes at x 0 and x 2 on y 4 and the three
     * seat blocks at y 3. The supports at y 5 are not parts.
     */
    private static final List<BlockPos> DOUBLE_PARTS = List.of(at(0, 4, 0), at(2, 4, 0), at(0, 3, 0), at(1, 3, 0), at(2, 3, 0));

    /**
     * Checks the whole formed swing around its master, the rope at x 2. Left in the render corners
     * is x 2 and right is x 0; top is at the ropes and bottom at the seats. The seat parts run
     * RIGHT, MIDDLE, LEFT as x rises.
     */
    private static void assertDoubleFormed(TestWorld w) {
        BaseSwingRopeBlockEntity master = w.rope(2, 4, 0);
        assertTrue(master.isFinalMaster());
        assertEquals(SwingType.DOUBLE, master.swingType);
        assertEquals(Set.copyOf(DOUBLE_PARTS), Set.copyOf(master.getSwingParts()));
        assertEquals(List.of(at(2, 4, 0), at(0, 4, 0), at(2, 3, 0), at(0, 3, 0)), List.of(master.getRenderTopLeft(),
                master.getRenderTopRight(), master.getRenderBottomLeft(), master.getRenderBottomRight()));
        assertFalse(w.rope(0, 4, 0).isFinalMaster());
        assertEquals(at(2, 4, 0), w.rope(0, 4, 0).getFinalMasterPos());
        for (BlockPos p : DOUBLE_PARTS) {
            // Seat positions are read with the rope's INVISIBLE property too, so this relies on
            // the seat states carrying it.
            assertTrue(w.level.m_8055_(p).m_61143_(SwingRopeBlock.INVISIBLE), "visible part " + p);
            // Only seat block entities are asked for a master here; the rope at x 0 was checked
            // through getFinalMasterPos above.
            if (w.level.m_7702_(p) instanceof SwingSeatBlockEntity seat) assertEquals(at(2, 4, 0), seat.getMasterPos());
        }
        assertEquals(SeatPart.RIGHT, w.state(0, 3, 0).m_61143_(SwingSeatBlock.PART));
        assertEquals(SeatPart.MIDDLE, w.state(1, 3, 0).m_61143_(SwingSeatBlock.PART));
        assertEquals(SeatPart.LEFT, w.state(2, 3, 0).m_61143_(SwingSeatBlock.PART));
    }

    /**
     * A null final master means the rope joined no swing. All three seats must also stay visible.
     */
    private static void assertNotFormed(TestWorld w, int... ropeXs) {
        for (int x : ropeXs) assertNull(w.rope(x, 4, 0).getFinalMasterPos(), "rope " + x + " joined a swing");
        for (int x = 0; x <= 2; x++) assertFalse(w.state(x, 3, 0).m_61143_(SwingSeatBlock.INVISIBLE));
    }

    @Test
    void doubleSwingFormsInAnyOrder() {
        TestWorld w = new TestWorld();
        w.doubleSwing();
        assertDoubleFormed(w);

        w = new TestWorld(); // seats before ropes
        // Supports, then seats, then the ropes. The two ropes are of different kinds, and the
        // swing still forms.
        for (int x = 0; x <= 2; x++) w.place(x, 5, 0, Blocks.f_50705_);
        for (int x = 0; x <= 2; x++) w.place(x, 3, 0, ModBlocks.BIRCH_SWING_SEAT.get());
        w.place(2, 4, 0, ModBlocks.FINE_SWING_ROPE.get());
        w.place(0, 4, 0, ModBlocks.THIN_SWING_ROPE.get());
        assertDoubleFormed(w);

        w = new TestWorld(); // the support last
        // Here the rope at x 0 goes down before the one at x 2, and the master still ends up at x
        // 2.
        w.place(0, 4, 0, ModBlocks.THICK_SWING_ROPE.get());
        w.place(2, 4, 0, ModBlocks.THICK_SWING_ROPE.get());
        for (int x = 0; x <= 2; x++) w.place(x, 3, 0, ModBlocks.OAK_SWING_SEAT.get());
        assertNotFormed(w, 0, 2);
        // One support is not enough. The swing forms only once both ropes hang below one, and no
        // support at x 1 is ever needed.
        w.place(0, 5, 0, Blocks.f_50705_);
        assertNotFormed(w, 0, 2);
        w.place(2, 5, 0, Blocks.f_50705_);
        assertDoubleFormed(w);
    }

    @Test
    void doubleSwingRefused() {
        TestWorld w = new TestWorld(); // tops at different heights
        w.place(0, 5, 0, Blocks.f_50705_);
        w.place(2, 6, 0, Blocks.f_50705_);
        w.place(0, 4, 0, ModBlocks.THICK_SWING_ROPE.get());
        // The rope at x 2 is two blocks long from a support one block higher, so its top is not
        // level with the rope at x 0.
        w.place(2, 5, 0, ModBlocks.THICK_SWING_ROPE.get());
        w.place(2, 4, 0, ModBlocks.THICK_SWING_ROPE.get());
        for (int x = 0; x <= 2; x++) w.place(x, 3, 0, ModBlocks.OAK_SWING_SEAT.get());
        assertNotFormed(w, 0, 2);

        w = new TestWorld(); // a seat in the row facing another way
        for (int x = 0; x <= 2; x++) w.place(x, 5, 0, Blocks.f_50705_);
        w.place(0, 3, 0, ModBlocks.OAK_SWING_SEAT.get());
        // The player's yaw changes between seat placements, so the row holds seats of differing
        // facing and no swing forms.
        w.player.m_146922_(0);
        w.place(1, 3, 0, ModBlocks.OAK_SWING_SEAT.get());
        w.player.m_146922_(180);
        w.place(2, 3, 0, ModBlocks.OAK_SWING_SEAT.get());
        w.place(0, 4, 0, ModBlocks.THICK_SWING_ROPE.get());
        w.place(2, 4, 0, ModBlocks.THICK_SWING_ROPE.get());
        assertNotFormed(w, 0, 2);
    }

    @Test
    void singleSwingOnAMoonSeat() {
        TestWorld w = new TestWorld();
        w.place(0, 5, 0, Blocks.f_50705_);
        // Placed through the player with Direction.DOWN rather than with place().
        w.player.placeBlock(at(0, 4, 0), Direction.DOWN, ModBlocks.END_ROD_SWING_ROPE.get());
        w.player.placeBlock(at(0, 3, 0), Direction.DOWN, ModBlocks.BLUE_ICE_MOON_SWING_SEAT.get());
        BaseSwingRopeBlockEntity master = w.rope(0, 4, 0);
        assertTrue(master.isFinalMaster());
        assertEquals(SwingType.SINGLE, master.swingType);
        // The moon seat placed at y 3 also yields a seat block at y 2. The single swing therefore
        // has three parts, and its bottom-left render corner is the lower seat block.
        assertEquals(Set.of(at(0, 4, 0), at(0, 3, 0), at(0, 2, 0)), Set.copyOf(master.getSwingParts()));
        for (int y = 2; y <= 4; y++) assertTrue(w.state(0, y, 0).m_61143_(SwingRopeBlock.INVISIBLE));
        assertEquals(at(0, 2, 0), master.getRenderBottomLeft());
        assertEquals(at(0, 4, 0), ((SwingSeatBlockEntity) w.level.m_7702_(at(0, 2, 0))).getMasterPos());
    }

    @Test
    void breakingAnyPartDisbandsAndTheSupportReforms() {
        // Breaks, each time in a fresh world, the rope at x 0, the master rope, the middle seat,
        // and the support above the master.
        for (BlockPos broken : List.of(at(0, 4, 0), at(2, 4, 0), at(1, 3, 0), at(2, 5, 0))) {
            TestWorld w = new TestWorld();
            BaseSwingRopeBlockEntity master = w.doubleSwing();
            w.player.breakBlock(broken);
            // The master's entity is held from before the break. Even when that rope itself is
            // broken, its state must be cleared.
            assertFalse(master.isFinalMaster(), "still formed after breaking " + broken);
            assertTrue(master.getSwingParts().isEmpty());
            for (BlockPos p : DOUBLE_PARTS) {
                // The broken block is gone, so only the remaining parts are checked.
                if (p.equals(broken)) continue;
                assertFalse(w.level.m_8055_(p).m_61143_(SwingRopeBlock.INVISIBLE), p + " after breaking " + broken);
                Object be = w.level.m_7702_(p);
                // Each remaining part must be visible again and have lost its master. Seats report
                // this through getMasterPos, ropes through getFinalMasterPos.
                assertNull(be instanceof SwingSeatBlockEntity s ? s.getMasterPos() : ((BaseSwingRopeBlockEntity) be).getFinalMasterPos());
            }
            // Only breaking the support leaves all five parts standing, so putting it back must
            // form the same double swing again.
            if (broken.m_123342_() == 5) {
                w.place(2, 5, 0, Blocks.f_50705_);
                assertDoubleFormed(w);
            }
        }
    }
}

/*
 * Places seat blocks through the player in a TestWorld and checks their block states: FACING from
 * the player's yaw, PART from matching neighbours, the selection shape chosen from the profile,
 * and the two-block moon seat. Yaw 180 makes seats face south and 90 east; a seat placed at yaw 0
 * faces another way than its neighbours.
 */
package pelvavan.upo.casualswing.content.seat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pelvavan.upo.casualswing.TestWorld.at;

import pelvavan.upo.casualswing.TestWorld;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlock.SeatPart;
import pelvavan.upo.casualswing.registry.ModBlocks;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.junit.jupiter.api.Test;

class SeatPlacementTest {

    /**
     * PART of the seat at (x, 3, 0), the row these tests build.
     */
    private static SeatPart part(TestWorld w, int x) { return w.state(x, 3, 0).m_61143_(SwingSeatBlock.PART); }

    @Test
    void seatsFaceThePlayerAndJoinTheirNeighbours() {
        TestWorld w = new TestWorld();
        Block seat = ModBlocks.OAK_SWING_SEAT.get();
        w.place(0, 3, 0, seat);
        assertEquals(Direction.SOUTH, w.state(0, 3, 0).m_61143_(BaseSwingSeatBlock.FACING));
        assertEquals(SeatPart.SINGLE, part(w, 0));
        w.place(1, 3, 0, seat);
        w.place(2, 3, 0, seat);
        // Sides are the seat's own: facing south, its right is west, so x 0 is RIGHT and x 2 is
        // LEFT.
        assertEquals(SeatPart.RIGHT, part(w, 0));
        assertEquals(SeatPart.MIDDLE, part(w, 1));
        assertEquals(SeatPart.LEFT, part(w, 2));
        // A seat facing another way does not join
        w.player.m_146922_(0);
        w.place(3, 3, 0, seat);
        // The new seat stays SINGLE and the seat at x 2 keeps LEFT, since neighbours join only
        // when they face the same way.
        assertEquals(SeatPart.SINGLE, part(w, 3));
        assertEquals(SeatPart.LEFT, part(w, 2));
        w.player.breakBlock(at(1, 3, 0));
        // Breaking the middle leaves both ends SINGLE, so PART is worked out again when a
        // neighbour goes.
        assertEquals(SeatPart.SINGLE, part(w, 0));
        assertEquals(SeatPart.SINGLE, part(w, 2));
    }

    @Test
    void shapesFollowTheProfileWithXSwapped() {
        TestWorld w = new TestWorld();
        SwingSeatBlock seat = (SwingSeatBlock) ModBlocks.OAK_SWING_SEAT.get();
        w.player.m_146922_(90); // looking west: the seats face east
        w.place(0, 3, 0, seat);
        w.place(0, 3, 1, seat);
        BlockState north = w.state(0, 3, 0), south = w.state(0, 3, 1);
        assertEquals(Direction.EAST, north.m_61143_(BaseSwingSeatBlock.FACING));
        assertEquals(SeatPart.RIGHT, south.m_61143_(SwingSeatBlock.PART));
        // Facing east, the seat at z 1 is its own right; its box reaches z 0 and the other's
        // reaches z 16, the edges where they meet, while a lone seat keeps z 4 to 12.
        assertEquals(Block.m_49796_(1, 14, 0, 15, 16, 12), shape(w, seat, south));
        assertEquals(Block.m_49796_(1, 14, 4, 15, 16, 16), shape(w, seat, north));
        w.player.breakBlock(at(0, 3, 1));
        assertEquals(Block.m_49796_(1, 14, 4, 15, 16, 12), shape(w, seat, w.state(0, 3, 0)));
        // With the state from m_49966_ at an unrelated position, the shape equals the profile's
        // zSingle.
        assertEquals(seat.profile().zSingle(), seat.m_5940_(seat.m_49966_(), w.level, at(9, 9, 9), CollisionContext.empty()));
    }

    private static Object shape(TestWorld w, Block block, BlockState state) {
        return block.m_5940_(state, w.level, at(0, 0, 0), CollisionContext.empty());
    }

    @Test
    void moonSeatTakesTwoBlocksAndBreaksAsOne() {
        TestWorld w = new TestWorld();
        Block moon = ModBlocks.QUARTZ_MOON_SWING_SEAT.get();
        // Clicked with UP the moon seat fills the target and the block above; clicked with DOWN,
        // the target and the block below.
        assertTrue(w.player.placeBlock(at(0, 1, 0), Direction.UP, moon));
        assertEquals(DoubleBlockHalf.LOWER, w.state(0, 1, 0).m_61143_(MoonSwingSeatBlock.HALF));
        assertEquals(DoubleBlockHalf.UPPER, w.state(0, 2, 0).m_61143_(MoonSwingSeatBlock.HALF));
        assertTrue(w.player.placeBlock(at(2, 5, 0), Direction.DOWN, moon));
        assertEquals(DoubleBlockHalf.UPPER, w.state(2, 5, 0).m_61143_(MoonSwingSeatBlock.HALF));
        assertEquals(DoubleBlockHalf.LOWER, w.state(2, 4, 0).m_61143_(MoonSwingSeatBlock.HALF));
        // No room above (or below, when clicked on a bottom face): refused
        w.place(4, 2, 0, Blocks.f_50705_);
        // The beam at (4,2,0) is the blocked neighbour for both tries, and no half is left at
        // (4,1,0).
        assertFalse(w.player.placeBlock(at(4, 1, 0), Direction.NORTH, moon));
        assertFalse(w.player.placeBlock(at(4, 3, 0), Direction.DOWN, moon));
        assertTrue(w.state(4, 1, 0).m_60713_(Blocks.f_50016_));

        // Breaking either half removes the other.
        w.player.breakBlock(at(0, 1, 0));
        assertTrue(w.state(0, 2, 0).m_60713_(Blocks.f_50016_));
        w.player.breakBlock(at(2, 5, 0));
        assertTrue(w.state(2, 4, 0).m_60713_(Blocks.f_50016_));
    }
}

/*
 * Drives the seat entity through a live TestWorld. The tests cover mounting by using a seat block,
 * who may sit and where, when an empty seat entity is discarded, how the master's amplitude
 * follows the rider's input, where the rider sits on the arc, what dismounting does, and how rope,
 * seat and entity data survive saved tags and update packets. Most tests build the double swing
 * whose master is (2,4,0) and seat the player on the middle seat (1,3,0), so amplitudes and angles
 * are read from that master.
 */
package pelvavan.upo.casualswing.content.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pelvavan.upo.casualswing.TestWorld.at;

import pelvavan.upo.casualswing.TestWorld;
import pelvavan.upo.casualswing.content.rope.BaseSwingRopeBlockEntity;
import pelvavan.upo.casualswing.content.rope.SwingRopeBlockEntity;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlockEntity;
import pelvavan.upo.casualswing.registry.ModBlocks;
import pelvavan.upo.casualswing.util.SwingMotion;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SwingSeatEntityTest {

    /**
     * Seat entities inside the one-block box at pos; used to check that a second use does not add
     * another.
     */
    private static List<SwingSeatEntity> seatsAt(TestWorld w, BlockPos pos) {
        return w.level.m_45976_(SwingSeatEntity.class, new AABB(pos));
    }

    private static double[] position(Entity e) { return new double[] {e.m_20185_(), e.m_20186_(), e.m_20189_()}; }

    @Test
    void sittingOnSeatsAndMoonSeats() {
        TestWorld w = new TestWorld();
        w.doubleSwing();
        w.player.useBlock(at(1, 3, 0));
        List<SwingSeatEntity> seats = seatsAt(w, at(1, 3, 0));
        assertEquals(1, seats.size());
        assertSame(seats.get(0), w.player.m_20202_());
        assertEquals(at(1, 3, 0), seats.get(0).getOriginBlockPos());
        Player other = new Player(w.level);
        w.level.m_7967_(other);
        // A second player using the occupied seat does not ride it and no second entity appears,
        // so one seat block holds one rider.
        other.useBlock(at(1, 3, 0));
        assertFalse(other.m_20159_());
        assertEquals(1, seatsAt(w, at(1, 3, 0)).size());

        other.placeBlock(at(5, 1, 0), Direction.UP, ModBlocks.SEA_LANTERN_MOON_SWING_SEAT.get());
        // Using the upper half at (5,2,0) of the moon seat still gives an entity whose origin is
        // the lower half (5,1,0).
        other.useBlock(at(5, 2, 0));
        assertEquals(at(5, 1, 0), ((SwingSeatEntity) other.m_20202_()).getOriginBlockPos());

        // A parrot set just above the seat at (0,3,0) ends up riding a seat there after one tick,
        // without any use.
        Parrot parrot = EntityType.f_20508_.m_20615_(w.level);
        parrot.m_6034_(0.5, 3.2, 0.5);
        w.level.m_7967_(parrot);
        w.tick(1);
        assertEquals(at(0, 3, 0), ((SwingSeatEntity) parrot.m_20202_()).getOriginBlockPos());
    }

    @Test
    void anEmptySeatGoesAfterTenTicksAndWithItsBlock() {
        TestWorld w = new TestWorld();
        w.doubleSwing();
        w.player.useBlock(at(1, 3, 0));
        Entity seat = w.player.m_20202_();
        w.player.stopRiding();
        // After dismount the empty entity is still there after ten ticks and is gone on the
        // eleventh.
        w.tick(10);
        assertFalse(seat.m_213877_());
        w.tick(1);
        assertTrue(seat.m_213877_());

        w.player.placeBlock(at(5, 1, 0), Direction.UP, ModBlocks.QUARTZ_MOON_SWING_SEAT.get());
        w.player.useBlock(at(5, 1, 0));
        seat = w.player.m_20202_();
        // While ridden the moon seat's entity stays; breaking the upper half at (5,2,0) removes it
        // on the next tick and the rider is off.
        w.tick(20);
        assertFalse(seat.m_213877_());
        w.player.breakBlock(at(5, 2, 0));
        w.tick(1);
        assertTrue(seat.m_213877_());
        assertFalse(w.player.m_20159_());
    }

    @Test
    void amplitudeFollowsTheRiderAndFallsWhenEmpty() {
        TestWorld w = new TestWorld();
        BaseSwingRopeBlockEntity master = w.doubleSwing();
        w.player.useBlock(at(1, 3, 0));
        // The numbers fit a rise of 0.3 per tick up to 10 with no input: 3 after 10 ticks, 10 by
        // tick 40.
        w.tick(10);
        assertEquals(3.0f, master.currentAmplitude, 1e-4);
        w.tick(30);
        assertEquals(10.0f, master.currentAmplitude, 1e-4);
        // Holding forward keeps the same rate past 10: 30 more in 100 ticks gives 40.
        w.player.f_20902_ = 1;
        w.tick(100);
        assertEquals(40.0f, master.currentAmplitude, 1e-3);
        // Holding back lowers it by 1.5 per tick, 40 to 25 in 10 ticks, and it stops at 10 rather
        // than going on to −5.
        w.player.f_20902_ = -1;
        w.tick(10);
        assertEquals(25.0f, master.currentAmplitude, 1e-3);
        w.tick(20);
        assertEquals(10.0f, master.currentAmplitude, 1e-3);
        w.player.f_20902_ = 0;
        w.tick(1);
        // With the amplitude steady at 10 the master's angle equals SwingMotion at its own
        // position, here at partial tick 0.5.
        assertEquals(SwingMotion.angleDegrees(w.level.m_46467_(), 0.5f, 2, 4, 0, 10f), master.getSwingAngleDegrees(0.5f), 1e-6);

        w.player.stopRiding();
        // Empty, the amplitude holds at 10 for two ticks, then falls 1.5 in the next ten (0.15 a
        // tick) and ends at exactly 0, not below.
        w.tick(2);
        assertEquals(10.0f, master.currentAmplitude, 1e-3);
        w.tick(10);
        assertEquals(8.5f, master.currentAmplitude, 1e-3);
        w.tick(100);
        assertEquals(0f, master.currentAmplitude);
    }

    @Test
    void theRiderFollowsTheArcAndSitsStillOffASwing() {
        TestWorld w = new TestWorld();
        w.doubleSwing();
        w.player.useBlock(at(1, 3, 0));
        w.player.f_20902_ = 1;
        w.tick(60);
        SwingSeatEntity seat = (SwingSeatEntity) w.player.m_20202_();
        double offset = seat.getRiderYOffset(w.player);
        double[] first = null;
        for (int i = 0; i < 20; i++) {
            w.tick(1);
            double[] p = position(w.player);
            // Distance from the pivot, the top centre of the master rope (2,4,0), of the seat point under the rider
            double r = Math.sqrt(Math.pow(p[0] - 2.5, 2) + Math.pow(p[1] - offset - 5.0, 2) + Math.pow(p[2] - 0.5, 2));
            // At rest the seat point is (1.5, 4, 0.5), 1 off in x and 1 below the pivot, hence √2;
            // turning about X keeps x at 1.5 and only moves y and z.
            assertEquals(Math.sqrt(2), r, 1e-9);
            assertEquals(1.5, p[0], 1e-9);
            if (first == null) first = p;
        }
        // z changed over the 20 ticks, so the rider really moves along the arc.
        assertNotEquals(first[2], position(w.player)[2]);

        // A lone seat at (6,1,0) has no ropes above it, so its rider stays put at the block's x
        // and z centre; the check uses exact equality, not a tolerance.
        w.place(6, 1, 0, ModBlocks.OAK_SWING_SEAT.get());
        w.player.useBlock(at(6, 1, 0));
        w.tick(1);
        double[] still = position(w.player);
        w.tick(5);
        assertTrue(Arrays.equals(still, position(w.player)));
        assertEquals(6.5, still[0]);
        assertEquals(0.5, still[2]);
    }

    @Test
    void gettingOffStopsOrThrowsTheRider() {
        TestWorld w = new TestWorld();
        BaseSwingRopeBlockEntity master = w.doubleSwing();
        w.player.useBlock(at(1, 3, 0));
        w.tick(5);
        w.player.m_20334_(1, 1, 1);
        // After m_20334_(1, 1, 1) and five ticks, dismounting leaves the y part at 0, sets
        // f_19864_ and puts the rider at (1.5, 3.5, 1.7), 1.2 south of the south-facing seat's
        // centre.
        w.player.stopRiding();
        assertEquals(0.0, w.player.getDeltaMovement().m_82541_().f_82480_);
        assertTrue(w.player.f_19864_);
        assertTrue(Arrays.equals(new double[] {1.5, 3.5, 1.7}, position(w.player)));

        double[] speeds = new double[2];
        for (int i = 0; i < 2; i++) {
            w.player.useBlock(at(1, 3, 0));
            SwingSeatEntity seat = (SwingSeatEntity) w.player.m_20202_();
            // Amplitude 30 and then 60: dismounting puts the rider 0.5 above the arc point from
            // computeRiderPos at partial tick 1 and throws them with no x speed, faster for the
            // larger amplitude.
            master.currentAmplitude = master.previousAmplitude = 30f * (i + 1);
            Vec3 arc = seat.computeRiderPos(w.player, 1f);
            w.player.stopRiding();
            assertTrue(Arrays.equals(new double[] {arc.f_82479_, arc.f_82480_ + 0.5, arc.f_82481_}, position(w.player)));
            Vec3 v = w.player.getDeltaMovement();
            speeds[i] = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82480_ * v.f_82480_ + v.f_82481_ * v.f_82481_);
            assertEquals(0.0, v.f_82479_, 1e-9);
        }
        assertTrue(speeds[0] > 0.1 && speeds[1] > speeds[0], Arrays.toString(speeds));
    }

    @Test
    void aClientSeatTakesTargetAndBrakingFromItsSynchedData() {
        TestWorld w = new TestWorld();
        BaseSwingRopeBlockEntity master = w.doubleSwing();
        Level client = new Level(true);
        for (BlockPos p : master.getSwingParts()) {
            // Each swing part's state and update-packet tag are copied into a separate client
            // level, so the client seat finds its own master.
            client.m_7731_(p, w.level.m_8055_(p), 2 | 16);
            client.m_7702_(p).m_142466_(((ClientboundBlockEntityDataPacket) w.level.m_7702_(p).m_58483_()).getTag());
        }
        w.player.useBlock(at(1, 3, 0));
        w.player.f_20902_ = -1;
        w.tick(1);
        SwingSeatEntity clientSeat = new SwingSeatEntity(client);
        // The client seat gets only the server entity's synched data; on its own tick it sets the
        // client master's target to 10 and braking, matching f_20902_ = −1.
        clientSeat.getEntityData().assignValues(w.player.m_20202_().getEntityData());
        clientSeat.m_8119_();
        BaseSwingRopeBlockEntity clientMaster = (BaseSwingRopeBlockEntity) client.m_7702_(at(2, 4, 0));
        assertEquals(10f, clientMaster.targetAmplitude);
        assertTrue(clientMaster.isBraking);
        assertTrue(clientSeat.isSwinging());
    }

    /**
     * Everything a rope keeps across saving, gathered so two entities compare in one assertEquals;
     * the parts are copied so list equality does not depend on the list type.
     */
    private static List<Object> ropeData(BaseSwingRopeBlockEntity be) {
        return Arrays.asList(be.isFinalMaster(), be.swingType, be.currentAmplitude, be.targetAmplitude, be.isBraking, be.getFinalMasterPos(),
                List.copyOf(be.getSwingParts()), be.getRenderTopLeft(), be.getRenderTopRight(), be.getRenderBottomLeft(), be.getRenderBottomRight());
    }

    @Test
    void savedTagsAndUpdatePacketsBringTheDataBack() {
        TestWorld w = new TestWorld();
        BaseSwingRopeBlockEntity master = w.doubleSwing();
        w.player.useBlock(at(1, 3, 0));
        w.player.f_20902_ = 1;
        w.tick(20);
        for (BlockPos pos : List.of(at(2, 4, 0), at(0, 4, 0))) {
            BaseSwingRopeBlockEntity rope = w.rope(pos.m_123341_(), 4, 0);
            // Both the full saved tag and the update-packet tag must restore the same data, for
            // the master and for the other rope.
            for (CompoundTag tag : List.of(rope.saveWithoutMetadata(), ((ClientboundBlockEntityDataPacket) rope.m_58483_()).getTag())) {
                SwingRopeBlockEntity loaded = new SwingRopeBlockEntity(pos, rope.m_58900_());
                loaded.m_142466_(tag);
                assertEquals(ropeData(rope), ropeData(loaded));
            }
        }
        SwingSeatBlockEntity seatBe = (SwingSeatBlockEntity) w.level.m_7702_(at(1, 3, 0));
        SwingSeatBlockEntity loadedSeat = new SwingSeatBlockEntity(at(1, 3, 0), seatBe.m_58900_());
        loadedSeat.m_142466_(((ClientboundBlockEntityDataPacket) seatBe.m_58483_()).getTag());
        assertEquals(at(2, 4, 0), loadedSeat.getMasterPos());
        // An empty tag is loaded in between; loading the saved tag afterwards still gives the
        // master (2,4,0).
        loadedSeat.m_142466_(new CompoundTag());
        loadedSeat.m_142466_(seatBe.saveWithoutMetadata());
        assertEquals(at(2, 4, 0), loadedSeat.getMasterPos());

        SwingSeatEntity loadedEntity = new SwingSeatEntity(w.level);
        // The entity's origin block must come back from its saved tag.
        loadedEntity.load(w.player.m_20202_().saveWithoutId(new CompoundTag()));
        assertEquals(at(1, 3, 0), loadedEntity.getOriginBlockPos());
    }
}

/*
 * Checks the client rendering path for a formed swing. The rope block entity type must be bound to
 * SwingRopeRenderer and the seat entity to a no-op renderer. The master rope renders every part of
 * the swing through the recording BlockRenderDispatcher, each with INVISIBLE turned off and its
 * centre rotated about the master's top centre by the current angle. The other rope then renders
 * and adds nothing, so the swing is drawn once.
 */
package pelvavan.upo.casualswing.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import pelvavan.upo.casualswing.TestWorld;
import pelvavan.upo.casualswing.content.rope.BaseSwingRopeBlockEntity;
import pelvavan.upo.casualswing.content.rope.SwingRopeBlock;
import pelvavan.upo.casualswing.content.rope.SwingRopeBlockEntity;
import pelvavan.upo.casualswing.registry.ModBlockEntities;
import pelvavan.upo.casualswing.registry.ModEntities;
import pelvavan.upo.casualswing.util.SwingMotion;

import java.util.List;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class SwingRopeRendererTest {

    @Test
    void masterDrawsTheWholeSwingRotatedAboutItsTop() {
        TestWorld w = new TestWorld(); // loads the mod as CLIENT
        BlockRenderDispatcher dispatcher = new BlockRenderDispatcher();
        BlockEntityRenderer<SwingRopeBlockEntity> renderer = BlockEntityRenderers.get(ModBlockEntities.SWING_ROPE_BE.get())
                .create(new BlockEntityRendererProvider.Context(dispatcher));
        assertInstanceOf(SwingRopeRenderer.class, renderer);
        assertInstanceOf(NoopRenderer.class, EntityRenderers.get(ModEntities.SEAT.get()).create(new EntityRendererProvider.Context()));

        // Ropes at (0,4,0) and (2,4,0) run along X, so the swing turns about X around the master's top centre.
        BaseSwingRopeBlockEntity master = w.doubleSwing();
        assertTrue(master.isFinalMaster());
        w.tick(50); // the master's phase is 50, so game time 50 is a quarter period: the angle is the full amplitude
        // Both fields are set to 30 so the expected angle holds whichever of the two the angle is
        // taken from.
        master.currentAmplitude = master.previousAmplitude = 30f;
        // Phase is (2·31 + 4·17 + 0·7) mod 80 = 130 mod 80 = 50; then (50 + 50) mod 80 = 20, a
        // quarter of 80, and sin(π/2) = 1 gives the full 30.
        assertEquals(30.0, SwingMotion.angleDegrees(w.level.m_46467_(), 0f, 2, 4, 0, 30f), 1e-6);

        // The pose is translated to the master's corner, as the game would pass it; buffer, light
        // and overlay are null and zero here.
        renderer.m_6922_((SwingRopeBlockEntity) master, 0f, atBlock(master.m_58899_()), null, 0, 0);
        List<BlockPos> parts = master.getSwingParts();
        List<BlockRenderDispatcher.Drawn> drawn = dispatcher.drawn();
        // Five parts: the two ropes and three seats that doubleSwing places; the beam blocks are
        // not part of the swing.
        assertEquals(5, parts.size());
        assertEquals(parts.size(), drawn.size());
        // Top centre of the master rope at (2,4,0): x 2 + 0.5, y 4 + 1, z 0 + 0.5.
        Vector3f pivot = new Vector3f(2.5f, 5f, 0.5f);
        for (int i = 0; i < parts.size(); i++) {
            BlockPos p = parts.get(i);
            BlockState world = w.level.m_8055_(p);
            // Every part is hidden in the world, so only the master's render shows the swing; the
            // drawn state differs from the world state only in that flag.
            assertTrue(world.m_61143_(SwingRopeBlock.INVISIBLE), "hidden in the world: " + p);
            assertEquals(world.m_61124_(SwingRopeBlock.INVISIBLE, false), drawn.get(i).state(), "drawn visible: " + p);
            // Move the block centre so the pivot is the origin, rotate 30 degrees about X, move
            // back. For the seat at (1,3,0) the offset (−1, −1.5, 0) keeps x and turns y, z into
            // about (−1.30, −0.75), so it is drawn near (1.5, 3.70, −0.25).
            Vector3f expected = new Vector3f(p.m_123341_() + 0.5f, p.m_123342_() + 0.5f, p.m_123343_() + 0.5f)
                    .sub(pivot).rotateX((float) Math.toRadians(30)).add(pivot);
            assertTrue(expected.distance(drawn.get(i).centre()) < 1e-4f, p + " drawn at " + drawn.get(i).centre() + ", expected " + expected);
        }

        // The other rope belongs to the swing but is not its master: it draws nothing.
        BaseSwingRopeBlockEntity other = w.rope(0, 4, 0);
        assertFalse(other.isFinalMaster());
        renderer.m_6922_((SwingRopeBlockEntity) other, 0f, atBlock(other.m_58899_()), null, 0, 0);
        // The non-master render adds nothing, so the count stays at five.
        assertEquals(parts.size(), drawn.size());
    }

    /** A pose at the block's corner, as the game hands it to a block entity renderer (here in world coordinates). */
    private static PoseStack atBlock(BlockPos pos) {
        PoseStack poseStack = new PoseStack();
        poseStack.m_252880_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        return poseStack;
    }
}

/*
 * Loads the mod as the client, checks that the Ponder plugin is registered and that each of the
 * five rope blocks offers both swing scenes, then plays the fabric rope's two scenes and inspects
 * the resulting SceneBuilder: placed blocks, entities, the swing section's rotations and texts.
 * Both scenes must play to the end.
 */
package pelvavan.upo.casualswing.ponder;

import static org.junit.jupiter.api.Assertions.*;

import pelvavan.upo.casualswing.CasualSwing;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlock.SeatPart;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlock;
import pelvavan.upo.casualswing.registry.ModBlocks;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.createmod.ponder.api.element.WorldSectionElement;
import net.createmod.ponder.api.scene.PonderStoryBoard;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class PonderScenesTest {

    @Test
    void everyRopeOffersTheSwingScenesAndTheyPlay() {
        ModLoader.load(CasualSwing.class, Dist.CLIENT);
        assertTrue(PonderIndex.plugins().stream().anyMatch(p -> p.getModId().equals("casualswing")),
                "the client setup adds the Casual Swing Ponder plugin");
        Map<ResourceLocation, Map<String, PonderStoryBoard>> index = PonderIndex.scenes().storyBoards;
        // Each rope's key holds exactly these two scene names, no others.
        for (String rope : List.of("thick_swing_rope", "thin_swing_rope", "fine_swing_rope", "fabric_rope", "end_rod_rope"))
            assertEquals(Set.of("swing_intro", "swing_size"), index.get(new ResourceLocation("casualswing", rope)).keySet(), rope);
        Map<String, PonderStoryBoard> boards = index.get(new ResourceLocation("casualswing", "fabric_rope"));

        SceneBuilder intro = boards.get("swing_intro").play();
        // The intro's three seats join into a LEFT, MIDDLE, RIGHT row along x.
        assertEquals(SeatPart.LEFT, intro.blocks.get(new BlockPos(0, 1, 2)).m_61143_(SwingSeatBlock.PART));
        assertEquals(SeatPart.MIDDLE, intro.blocks.get(new BlockPos(1, 1, 2)).m_61143_(SwingSeatBlock.PART));
        assertEquals(SeatPart.RIGHT, intro.blocks.get(new BlockPos(2, 1, 2)).m_61143_(SwingSeatBlock.PART));
        assertEquals(1, intro.entities.size());
        Entity parrot = intro.entities.get(0);
        assertInstanceOf(Parrot.class, parrot);
        // The only entity is a parrot, discarded by the end of the scene.
        assertTrue(parrot.m_213877_(), "modifyEntity discarded the parrot");
        WorldSectionElement swing = intro.sections.get(0);
        // Seven rotations, the first with f_82479_ of 20, matching the +20° start noted in
        // SwingMotion; by the end the section is hidden.
        assertEquals(7, swing.rotations.size());
        assertEquals(20, swing.rotations.get(0).f_82479_);
        assertFalse(swing.visible);
        // The centre column ends with a fine rope at y 4 and a sea lantern moon seat split across
        // y 3 (upper) and y 2 (lower).
        assertEquals(ModBlocks.FINE_SWING_ROPE.get(), intro.blocks.get(new BlockPos(1, 4, 2)).m_60734_());
        BlockState upper = intro.blocks.get(new BlockPos(1, 3, 2)), lower = intro.blocks.get(new BlockPos(1, 2, 2));
        assertEquals(ModBlocks.SEA_LANTERN_MOON_SWING_SEAT.get(), upper.m_60734_());
        assertEquals(ModBlocks.SEA_LANTERN_MOON_SWING_SEAT.get(), lower.m_60734_());
        assertEquals(DoubleBlockHalf.UPPER, upper.m_61143_(BlockStateProperties.f_61401_));
        assertEquals(DoubleBlockHalf.LOWER, lower.m_61143_(BlockStateProperties.f_61401_));
        // Three of the texts are key frames.
        assertEquals(3, intro.texts.stream().filter(t -> t.keyFrame).count());
        assertTrue(intro.finished);

        SceneBuilder size = boards.get("swing_size").play();
        Block thin = ModBlocks.THIN_SWING_ROPE.get();
        // The size scene mixes thin ropes with a thick one; only these three positions are
        // checked.
        assertEquals(thin, size.blocks.get(new BlockPos(6, 4, 3)).m_60734_());
        assertEquals(ModBlocks.THICK_SWING_ROPE.get(), size.blocks.get(new BlockPos(1, 6, 6)).m_60734_());
        assertEquals(thin, size.blocks.get(new BlockPos(3, 6, 6)).m_60734_());
        assertTrue(size.finished);
    }
}

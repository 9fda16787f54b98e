/*
 * Loads the mod through TestWorld's constructor, then checks the registries from outside: every
 * block under the casualswing namespace, its item, the two block entity types, the seat entity
 * type and the creative tab. The checks rest on a fixed layout of 32 blocks, five of them ropes
 * and the rest seats. Adding or removing a block means updating the counts here and in
 * DataGenerationTest.
 */
package pelvavan.upo.casualswing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pelvavan.upo.casualswing.content.entity.SwingSeatEntity;
import pelvavan.upo.casualswing.content.rope.SwingRopeBlock;
import pelvavan.upo.casualswing.content.seat.BaseSwingSeatBlock;
import pelvavan.upo.casualswing.registry.ModBlockEntities;
import pelvavan.upo.casualswing.registry.ModBlocks;
import pelvavan.upo.casualswing.registry.ModCreativeModeTabs;
import pelvavan.upo.casualswing.registry.ModEntities;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class CasualSwingTest {

    @Test
    void loadingRegistersBlocksItemsTypesAndTab() {
        // Only the constructor's side effect is needed here: it runs ModLoader.load, which fills
        // the registries read below.
        new TestWorld();
        List<ResourceLocation> blocks = ForgeRegistries.BLOCKS.getKeys().stream()
                .filter(id -> id.getNamespace().equals("casualswing")).toList();
        assertEquals(32, blocks.size());
        int ropes = 0;
        for (ResourceLocation id : blocks) {
            Block block = ForgeRegistries.BLOCKS.getValue(id);
            // The id's path must look up the same instance through ModBlocks.block, and the item
            // under the same id must wrap that block.
            assertSame(block, ModBlocks.block(id.m_135815_()));
            assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).getBlock());
            boolean rope = block instanceof SwingRopeBlock;
            if (rope) ropes++;
            // Every block is either a rope or a seat, and the block entity types split along the
            // same line: the rope type accepts exactly the ropes and the seat type exactly the
            // rest.
            assertTrue(rope || block instanceof BaseSwingSeatBlock);
            assertEquals(rope, ModBlockEntities.SWING_ROPE_BE.get().isValid(block.m_49966_()));
            assertEquals(!rope, ModBlockEntities.SWING_SEAT_BE.get().isValid(block.m_49966_()));
        }
        assertEquals(5, ropes);
        // A vanilla block from outside the mod must not be accepted by the rope type.
        assertFalse(ModBlockEntities.SWING_ROPE_BE.get().isValid(Blocks.f_50705_.m_49966_()));
        assertSame(ModBlockEntities.SWING_ROPE_BE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(ModBlocks.id("swing_rope_be")));
        assertSame(ModEntities.SEAT.get(), ForgeRegistries.ENTITY_TYPES.getValue(ModBlocks.id("seat")));
        assertInstanceOf(SwingSeatEntity.class, ModEntities.SEAT.get().m_20615_(new Level(false)));

        CreativeModeTab tab = ForgeRegistry.<CreativeModeTab>named("creative_mode_tab").getValue(ModBlocks.id("casual_swing_tab"));
        assertEquals("creativetab.casual_swing_tab", tab.getDisplayName().getString());
        // Each tab item is cast to BlockItem, so an item that is not a block item in the tab would
        // fail here with a ClassCastException.
        List<Block> shown = tab.getDisplayItems().stream().map(ItemStack::getItem).map(i -> ((BlockItem) i).getBlock()).toList();
        assertEquals(32, shown.size());
        // The five ropes come first; the order of the remaining 27 seats is not checked.
        assertTrue(shown.subList(0, 5).stream().allMatch(b -> b instanceof SwingRopeBlock));
        assertSame(ModBlocks.BACKED_OAK_SWING_SEAT.get(), ((BlockItem) tab.getIconItem().getItem()).getBlock());
        assertSame(tab, ModCreativeModeTabs.CASUAL_SWING_TAB.get());
    }
}

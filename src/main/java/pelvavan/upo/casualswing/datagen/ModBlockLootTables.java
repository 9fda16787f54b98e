/*
 * Builds block loot tables during data generation. m_245660_ walks every block in ModBlocks.BLOCKS
 * and gives each a table through m_245724_, except the three moon swing seats. Those three get a
 * table from m_245178_ keyed on BlockStateProperties.f_61401_ being DoubleBlockHalf.LOWER.
 * getKnownBlocks reports the same registry list, so the base class checks the tables against those
 * blocks.
 */
package pelvavan.upo.casualswing.datagen;

import pelvavan.upo.casualswing.registry.ModBlocks;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockLootTables extends BlockLootSubProvider
{
    public ModBlockLootTables() {super(Set.of(), FeatureFlags.f_244280_.m_247355_());}

    @Override protected void m_245660_()
    {
        for (RegistryObject<Block> blockObj: ModBlocks.BLOCKS.getEntries())
        {
            Block block = blockObj.get();

            // The three moon seats are skipped here so that the half-aware table added below is
            // the only table they receive.
            if (block != ModBlocks.QUARTZ_MOON_SWING_SEAT.get()
                    && block != ModBlocks.BLUE_ICE_MOON_SWING_SEAT.get()
                    && block != ModBlocks.SEA_LANTERN_MOON_SWING_SEAT.get())
                m_245724_(block);
        }

        // Two-block-tall seats only drop from their lower half
        m_246481_(ModBlocks.QUARTZ_MOON_SWING_SEAT.get(),block -> m_245178_(block,BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER));
        m_246481_(ModBlocks.BLUE_ICE_MOON_SWING_SEAT.get(),block -> m_245178_(block,BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER));
        m_246481_(ModBlocks.SEA_LANTERN_MOON_SWING_SEAT.get(),block -> m_245178_(block,BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER));
    }

    @Override
    protected Iterable<Block> getKnownBlocks()
    {
        // The map is lazy, so RegistryObject::get runs only as the returned Iterable is walked,
        // not when this method returns.
        return ModBlocks.BLOCKS.getEntries().stream()
            .map(RegistryObject::get)::iterator;
    }
}

/*
 * Generates block tags for the casualswing namespace. m_6577_ takes two tag appenders, from
 * BlockTags.f_144282_ and BlockTags.f_144280_, and adds every block registered in ModBlocks.BLOCKS
 * to both. A newly registered block therefore joins both tags without any edit here.
 */
package pelvavan.upo.casualswing.datagen;

import pelvavan.upo.casualswing.registry.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagGenerator extends BlockTagsProvider
{
    public ModBlockTagGenerator(
        PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
        @Nullable ExistingFileHelper existingFileHelper)
    {
        super(output,lookupProvider,"casualswing",existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider)
    {
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Block> pickaxeTag = m_206424_(BlockTags.f_144282_);
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Block> axeTag = m_206424_(BlockTags.f_144280_);

        // Unlike the loot tables, no block is singled out here, and each registry entry is visited
        // once, so no block is added twice to the same tag.
        for (RegistryObject<Block> blockObj: ModBlocks.BLOCKS.getEntries())
        {
            Block block = blockObj.get();
            pickaxeTag.m_255245_(block);
            axeTag.m_255245_(block);
        }
    }
}

// Stand-in for Forge 47's BlockTagsProvider: a mod's block tags, written under data/<namespace>/tags/blocks.
package net.minecraftforge.common.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * Drops modId and existingFileHelper, which Forge's provider passes on to its parent.
 */
public abstract class BlockTagsProvider extends IntrinsicHolderTagsProvider<Block> {
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                             @Nullable ExistingFileHelper existingFileHelper) {
        super(output, "blocks", lookupProvider, block -> ForgeRegistries.BLOCKS.getKey(block));
    }
}

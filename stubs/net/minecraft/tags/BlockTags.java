// Stand-in for Minecraft 1.20.1's BlockTags: the two tool tags Casual Swing fills.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_144282_ = create("mineable/pickaxe");
    public static final TagKey<Block> f_144280_ = create("mineable/axe");

    private BlockTags() {}

    private static TagKey<Block> create(String name) { return new TagKey<>(new ResourceLocation("minecraft", name)); }
}

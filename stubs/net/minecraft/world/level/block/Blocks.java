// Stand-in for Minecraft 1.20.1's Blocks: air and the vanilla blocks Casual Swing names, each with its block item.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block f_50016_ = ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", "air"),
            new Block(BlockBehaviour.Properties.of()) {
                @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83040_(); }
                @Override public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
            });
    public static final Block f_50184_ = register("chain");
    public static final Block f_50489_ = register("end_rod");
    public static final Block f_50386_ = register("sea_lantern");
    public static final Block f_50333_ = register("quartz_block");
    public static final Block f_50568_ = register("blue_ice");
    public static final Block f_152544_ = register("moss_block");
    public static final Block f_50705_ = register("oak_planks");
    public static final Block f_50741_ = register("spruce_planks");
    public static final Block f_50742_ = register("birch_planks");
    public static final Block f_50743_ = register("jungle_planks");
    public static final Block f_50744_ = register("acacia_planks");
    public static final Block f_50745_ = register("dark_oak_planks");
    public static final Block f_220865_ = register("mangrove_planks");
    public static final Block f_271304_ = register("cherry_planks");
    public static final Block f_244477_ = register("bamboo_planks");
    public static final Block f_50655_ = register("crimson_planks");
    public static final Block f_50656_ = register("warped_planks");
    public static final Block f_50398_ = register("oak_slab");
    public static final Block f_50399_ = register("spruce_slab");
    public static final Block f_50400_ = register("birch_slab");
    public static final Block f_50401_ = register("jungle_slab");
    public static final Block f_50402_ = register("acacia_slab");
    public static final Block f_50403_ = register("dark_oak_slab");
    public static final Block f_220851_ = register("mangrove_slab");
    public static final Block f_271301_ = register("cherry_slab");
    public static final Block f_244004_ = register("bamboo_slab");
    public static final Block f_50657_ = register("crimson_slab");
    public static final Block f_50658_ = register("warped_slab");

    private Blocks() {}

    /**
     * Each name becomes a plain Block with default properties and no state properties, so the
     * slabs here have no type or waterlogged value and the chain and end rod have no axis or
     * facing, unlike the game's own block classes.
     */
    private static Block register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        Block block = ForgeRegistries.BLOCKS.register(id, new Block(BlockBehaviour.Properties.of()));
        ForgeRegistries.ITEMS.register(id, new BlockItem(block, new Item.Properties()));
        return block;
    }
}

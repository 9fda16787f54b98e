// Stand-in for Forge 47's ForgeRegistries: only the registries Casual Swing registers into.
package net.minecraftforge.registries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.named("block");
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.named("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.named("entity_type");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.named("block_entity_type");

    private ForgeRegistries() {}
}

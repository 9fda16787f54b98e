// Stand-in for Minecraft 1.20.1's Registries: the registry keys Casual Swing registers into.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Registries {
    public static final ResourceKey<Registry<BlockEntityType<?>>> f_256922_ = ResourceKey.createRegistryKey("block_entity_type");
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.createRegistryKey("creative_mode_tab");

    private Registries() {}
}

// Stand-in for Minecraft 1.20.1's Items: only the vanilla items Casual Swing names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_42398_ = register("stick");
    public static final Item f_42401_ = register("string");

    private Items() {}

    private static Item register(String name) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), new Item(new Item.Properties()));
    }
}

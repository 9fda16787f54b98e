// Stand-in for Minecraft 1.20.1's ResourceKey: the key of a registry, by its name.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) { this.location = location; }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(String name) {
        return new ResourceKey<>(new ResourceLocation("minecraft", name));
    }

    public ResourceLocation location() { return location; }
}

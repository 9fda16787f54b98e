// Stand-in for Minecraft 1.20.1's TagKey: a tag, by its location (the registry is left out).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}

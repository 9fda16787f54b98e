// Stand-in for Minecraft 1.20.1's FeatureFlagRegistry: the known feature flags.
package net.minecraft.world.flag;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record FeatureFlagRegistry(Set<ResourceLocation> names) {
    public FeatureFlagSet m_247355_() { return new FeatureFlagSet(names); }
}

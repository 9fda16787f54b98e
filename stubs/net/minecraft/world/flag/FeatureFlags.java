// Stand-in for Minecraft 1.20.1's FeatureFlags: only the registry of the game's flags.
package net.minecraft.world.flag;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public final class FeatureFlags {
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry(Set.of(new ResourceLocation("minecraft", "vanilla")));

    private FeatureFlags() {}
}

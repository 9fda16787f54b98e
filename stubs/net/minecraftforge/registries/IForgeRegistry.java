// Stand-in for Forge 47's IForgeRegistry: a registry of named values.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public interface IForgeRegistry<V> {
    <T extends V> T register(ResourceLocation key, T value);

    @Nullable V getValue(ResourceLocation key);

    @Nullable ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();
}

// Stand-in for Forge 47's ForgeRegistry: one registry, found by its name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * An unknown key gives null in this stub, while Forge's defaulted registries, such as items,
 * return their default value instead.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<String, ForgeRegistry<?>> BY_NAME = new HashMap<>();
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> named(String name) {
        return (ForgeRegistry<V>) BY_NAME.computeIfAbsent(name, n -> new ForgeRegistry<>());
    }

    @Override public <T extends V> T register(ResourceLocation key, T value) {
        if (values.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key);
        values.put(key, value);
        keys.put(value, key);
        return value;
    }

    @Override public V getValue(ResourceLocation key) { return values.get(key); }
    @Override public ResourceLocation getKey(V value) { return keys.get(value); }
    @Override public Set<ResourceLocation> getKeys() { return values.keySet(); }
    @Override public Collection<V> getValues() { return values.values(); }
}

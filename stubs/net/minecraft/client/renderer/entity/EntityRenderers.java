// Stand-in for Minecraft 1.20.1's EntityRenderers: keeps the registered entity renderer providers.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Host-only: the provider registered for the type, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRendererProvider<T> get(EntityType<T> type) {
        return (EntityRendererProvider<T>) PROVIDERS.get(type);
    }
}

// Stand-in for Forge 47's mod loading (host-only): constructs the @Mod class and posts the events the game posts.
package net.minecraftforge.fml;

import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static boolean loaded;

    private ModLoader() {}

    /** Loads the mod once per JVM: blocks, then items, then the other registries; on the client, renderers and setup. */
    public static synchronized void load(Class<?> modClass, Dist dist) {
        if (loaded) return;
        if (!modClass.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " is not a @Mod class");
        loaded = true;
        FMLEnvironment.dist = dist;
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct " + modClass, e);
        }
        for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistry.named("creative_mode_tab"))) {
            bus.post(new RegisterEvent(registry));
        }
        if (dist == Dist.CLIENT) {
            bus.post(new EntityRenderersEvent.RegisterRenderers());
            bus.post(new FMLClientSetupEvent());
        }
    }
}

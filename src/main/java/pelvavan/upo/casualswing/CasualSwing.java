/*
 * Forge entry point for the casualswing mod. The constructor passes the mod event bus to the
 * block, block entity, entity and creative tab registries, then subscribes this instance so that
 * gatherData receives data-generation events. On a physical client it also subscribes the client
 * handler class. During data generation, recipe, block loot and block tag providers are added, and
 * each one runs only when server data is requested.
 */
package pelvavan.upo.casualswing;

import pelvavan.upo.casualswing.client.CasualSwingClient;
import pelvavan.upo.casualswing.datagen.ModBlockLootTables;
import pelvavan.upo.casualswing.datagen.ModBlockTagGenerator;
import pelvavan.upo.casualswing.datagen.ModRecipeProvider;
import pelvavan.upo.casualswing.registry.ModBlockEntities;
import pelvavan.upo.casualswing.registry.ModBlocks;
import pelvavan.upo.casualswing.registry.ModCreativeModeTabs;
import pelvavan.upo.casualswing.registry.ModEntities;

import java.util.List;
import java.util.Set;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("casualswing")
public class CasualSwing {

    public CasualSwing() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModEntities.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        // Registering the instance subscribes its non-static @SubscribeEvent methods, and without
        // this call gatherData would never run.
        modEventBus.register(this);
        // The dist check keeps client-only classes out of a dedicated server; registering the
        // class object subscribes its static handlers.
        if (FMLEnvironment.dist == Dist.CLIENT) modEventBus.register(CasualSwingClient.class);
    }

    @SubscribeEvent
    public void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        generator.addProvider(event.includeServer(), new ModRecipeProvider(output));
        // The empty set asks for no named tables, and ModBlockLootTables::new is a supplier, so a
        // fresh sub-provider is built each time the provider runs.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.f_81421_))));
        // The tag generator takes the lookup provider and existing file helper from the same
        // event.
        generator.addProvider(event.includeServer(),
                new ModBlockTagGenerator(output, event.getLookupProvider(), event.getExistingFileHelper()));
    }
}

/*
 * Client-side handlers on the mod event bus. One binds a renderer to the swing rope block entity
 * type and gives the seat entity a renderer that draws nothing. The other adds the Ponder plugin
 * during client setup, through enqueueWork so that the addition runs on the main thread.
 */
package pelvavan.upo.casualswing.client;

import pelvavan.upo.casualswing.ponder.CSPonderPlugin;
import pelvavan.upo.casualswing.registry.ModBlockEntities;
import pelvavan.upo.casualswing.registry.ModEntities;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class CasualSwingClient {

    private CasualSwingClient() {}

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.SWING_ROPE_BE.get(), SwingRopeRenderer::new);
        event.registerEntityRenderer(ModEntities.SEAT.get(), NoopRenderer::new);
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> PonderIndex.addPlugin(new CSPonderPlugin()));
    }
}

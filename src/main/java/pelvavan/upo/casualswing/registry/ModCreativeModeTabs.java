/*
 * Registers one creative mode tab. Its first builder supplier yields a stack of the backed oak
 * seat, and its contents callback outputs every rope and then every seat from ModBlocks.
 * register(...) attaches the register to the given event bus. The suppliers run when that register
 * fires and need the blocks already registered.
 */
package pelvavan.upo.casualswing.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "casualswing");

    public static final RegistryObject<CreativeModeTab> CASUAL_SWING_TAB = CREATIVE_MODE_TABS.register(
            "casual_swing_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModBlocks.BACKED_OAK_SWING_SEAT.get()))
                    .m_257941_(Component.m_237115_("creativetab.casual_swing_tab"))
                    .m_257501_((itemDisplayParameters, output) -> {
                        // Both lists are walked in insertion order: the five ropes, then plain and
                        // backed seats per wood from oak to moss, then the three moon seats.
                        ModBlocks.ALL_ROPES.forEach(b -> output.m_246326_(b.get()));
                        ModBlocks.ALL_SEATS.forEach(b -> output.m_246326_(b.get()));
                    })
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}

// Stand-in for Minecraft 1.20.1's CreativeModeTab: a titled tab whose items come from its displayItems generator.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Supplier<ItemStack> icon;
    private final Component title;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Supplier<ItemStack> icon, Component title, DisplayItemsGenerator generator) {
        this.icon = icon;
        this.title = title;
        this.generator = generator;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return title; }
    /**
     * The supplier runs on every call here; the game's tab builds the icon stack once and keeps
     * it.
     */
    public ItemStack getIconItem() { return icon.get(); }

    /** Host-only: runs the generator, as the game does when it builds the tab's contents. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    /**
     * Empty here, unlike the game's, which carries the enabled feature flags, operator permission
     * and registry lookups.
     */
    public record ItemDisplayParameters() {}

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        /**
         * Only the item form is declared here; the game's Output also takes item stacks together
         * with a tab visibility.
         */
        void m_246326_(ItemLike item);
    }

    public static class Builder {
        private Supplier<ItemStack> icon;
        private Component title;
        private DisplayItemsGenerator generator = (parameters, output) -> {};

        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder m_257941_(Component title) { this.title = title; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(icon, title, generator); }
    }
}

// Stand-in for Minecraft 1.20.1's RecipeProvider: writes the recipes a mod builds.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput output;

    public RecipeProvider(PackOutput output) { this.output = output; }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    /**
     * The item is ignored here; Minecraft builds an inventory_changed trigger that tests for that
     * item.
     */
    protected static CriterionTriggerInstance m_125977_(ItemLike item) {
        return () -> new ResourceLocation("minecraft", "inventory_changed");
    }

    /**
     * Only recipe files are written here; Minecraft also writes each recipe's unlocking
     * advancement.
     */
    @Override
    public void run(CachedOutput cache) throws IOException {
        Map<ResourceLocation, JsonObject> recipes = new LinkedHashMap<>();
        m_245200_(recipe -> {
            if (recipes.put(recipe.getId(), recipe.serializeRecipe()) != null)
                throw new IllegalStateException("Duplicate recipe " + recipe.getId());
        });
        for (Map.Entry<ResourceLocation, JsonObject> recipe : recipes.entrySet())
            cache.writeJson(output.json("recipes", recipe.getKey()), recipe.getValue());
    }

    @Override
    public String getName() { return "Recipes"; }
}

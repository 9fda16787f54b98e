// Stand-in for Minecraft 1.20.1's ShapedRecipeBuilder: only what Casual Swing uses.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipeBuilder {
    private final Item result;
    private final int count;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Item> key = new LinkedHashMap<>();
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    private ShapedRecipeBuilder(ItemLike result, int count) { this.result = result.m_5456_(); this.count = count; }

    public static ShapedRecipeBuilder m_246608_(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(result, count);
    }

    /**
     * Rows of differing width are accepted here; Minecraft throws when a row's width differs from
     * the first row's.
     */
    public ShapedRecipeBuilder m_126130_(String row) { rows.add(row); return this; }

    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) { key.put(symbol, item.m_5456_()); return this; }

    public ShapedRecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger) { criteria.put(name, trigger); return this; }

    /**
     * Only undefined symbols and missing criteria are checked here; Minecraft also rejects an
     * empty pattern, a one-slot pattern and key symbols the pattern never uses.
     */
    public void m_176498_(Consumer<FinishedRecipe> writer) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(result);
        for (String row : rows) for (char c : row.toCharArray())
            if (c != ' ' && !key.containsKey(c)) throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + c + "'");
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", "misc"); // the crafting book's category for DECORATIONS
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        json.add("pattern", pattern);
        JsonObject keys = new JsonObject();
        key.forEach((symbol, item) -> keys.add(symbol.toString(), itemJson(item)));
        json.add("key", keys);
        JsonObject resultJson = itemJson(result);
        if (count > 1) resultJson.addProperty("count", count);
        json.add("result", resultJson);
        writer.accept(new FinishedRecipe() {
            public ResourceLocation getId() { return id; }
            public JsonObject serializeRecipe() { return json; }
        });
    }

    private static JsonObject itemJson(Item item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", ForgeRegistries.ITEMS.getKey(item).toString());
        return json;
    }
}

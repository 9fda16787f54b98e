// Stand-in for Minecraft 1.20.1's BlockLootSubProvider: block loot tables that drop the block itself.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final Set<Item> explosionResistant;
    protected final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

    /**
     * enabledFeatures is ignored here; Minecraft's version keeps it and skips blocks whose
     * features are not enabled.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.explosionResistant = explosionResistant;
    }

    protected abstract void m_245660_();

    protected Iterable<Block> getKnownBlocks() { return ForgeRegistries.BLOCKS.getValues(); }

    protected void m_245724_(Block block) { m_246481_(block, b -> singleItemTable(b, null)); }

    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) {
        map.put(lootTable(block), factory.apply(block));
    }

    protected <T extends Comparable<T> & StringRepresentable> LootTable.Builder m_245178_(Block block, Property<T> property, T value) {
        JsonObject condition = object("condition", "minecraft:block_state_property");
        condition.addProperty("block", ForgeRegistries.BLOCKS.getKey(block).toString());
        condition.add("properties", object(property.getName(), property.getName(value)));
        return singleItemTable(block, condition);
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        Set<ResourceLocation> done = new HashSet<>();
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = lootTable(block);
            if (!done.add(id)) continue;
            LootTable.Builder table = map.remove(id);
            if (table == null)
                throw new IllegalStateException("Missing loottable '" + id + "' for '" + ForgeRegistries.BLOCKS.getKey(block) + "'");
            output.accept(id, table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    private LootTable.Builder singleItemTable(Block block, JsonObject entryCondition) {
        Item item = block.m_5456_();
        JsonObject entry = object("type", "minecraft:item");
        if (entryCondition != null) entry.add("conditions", array(entryCondition));
        entry.addProperty("name", ForgeRegistries.ITEMS.getKey(item).toString());
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1.0);
        pool.add("entries", array(entry));
        if (!explosionResistant.contains(item)) pool.add("conditions", array(object("condition", "minecraft:survives_explosion")));
        return new LootTable.Builder().withPool(pool);
    }

    /**
     * Here the id always comes from the registry name; Minecraft asks the block for its loot
     * table, which can be the empty table (skipped) or another block's table.
     */
    private static ResourceLocation lootTable(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(id.getNamespace(), "blocks/" + id.m_135815_());
    }

    private static JsonObject object(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    private static JsonArray array(JsonObject element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }
}

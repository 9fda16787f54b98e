/*
 * Runs the data generator into a JUnit temporary folder and reads back the JSON it wrote: a shaped
 * recipe, loot tables and the pickaxe tag. The counts are tied to the mod's 32 blocks, one recipe
 * and one loot table each. A loot table provider that adds no tables must fail with a message
 * naming a block without one.
 */
package pelvavan.upo.casualswing.datagen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import pelvavan.upo.casualswing.CasualSwing;
import pelvavan.upo.casualswing.registry.ModBlocks;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraftforge.data.loading.DatagenModLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    @TempDir Path out;

    @Test
    void dataRunWritesRecipesLootTablesAndTags() throws IOException {
        // Paths of every file written, used for the counts by parent folder below.
        List<Path> written = DatagenModLoader.run(out, CasualSwing.class);

        JsonObject rope = read("casualswing/recipes/thick_swing_rope");
        assertEquals("minecraft:crafting_shaped", rope.get("type").getAsString());
        // One row of three chains in the middle line, making three ropes.
        assertEquals(List.of("   ", "SSS", "   "), strings(rope.getAsJsonArray("pattern")));
        assertEquals("minecraft:chain", rope.getAsJsonObject("key").getAsJsonObject("S").get("item").getAsString());
        assertEquals(3, rope.getAsJsonObject("result").get("count").getAsInt());

        // The moon seat drops only from its lower half, so the two-block seat yields one item; a
        // plain seat's entry has no conditions.
        JsonObject moon = entry("quartz_moon_swing_seat").getAsJsonArray("conditions").get(0).getAsJsonObject();
        assertEquals("minecraft:block_state_property", moon.get("condition").getAsString());
        assertEquals("lower", moon.getAsJsonObject("properties").get("half").getAsString());
        assertFalse(entry("oak_swing_seat").has("conditions"));

        Set<String> blocks = ModBlocks.BLOCKS.getEntries().stream().map(b -> b.getId().toString()).collect(Collectors.toSet());
        assertEquals(32, blocks.size());
        // The pickaxe tag holds exactly the mod's blocks, no more and no fewer.
        assertEquals(blocks, Set.copyOf(strings(read("minecraft/tags/blocks/mineable/pickaxe").getAsJsonArray("values"))));
        assertEquals(32, written.stream().filter(p -> p.getParent().endsWith("recipes")).count());
        assertEquals(32, written.stream().filter(p -> p.getParent().endsWith("loot_tables/blocks")).count());

        // Overriding m_245660_ with an empty body leaves every block without a table, so generate
        // must throw.
        ModBlockLootTables none = new ModBlockLootTables() { @Override protected void m_245660_() {} };
        var missing = assertThrows(IllegalStateException.class, () -> none.generate((id, table) -> {}));
        assertTrue(missing.getMessage().contains("casualswing:thick_swing_rope"), missing.getMessage());
    }

    private JsonObject read(String file) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve("data/" + file + ".json"))).getAsJsonObject();
    }

    private JsonObject entry(String block) throws IOException {
        // Reads the first pool and entry of a block's loot table, checking that the pool survives
        // explosions and the entry names that block.
        JsonObject pool = read("casualswing/loot_tables/blocks/" + block).getAsJsonArray("pools").get(0).getAsJsonObject();
        assertEquals("minecraft:survives_explosion", pool.getAsJsonArray("conditions").get(0).getAsJsonObject().get("condition").getAsString());
        JsonObject entry = pool.getAsJsonArray("entries").get(0).getAsJsonObject();
        assertEquals("casualswing:" + block, entry.get("name").getAsString());
        return entry;
    }

    private static List<String> strings(JsonArray array) {
        return array.asList().stream().map(JsonElement::getAsString).toList();
    }
}

// Stand-in for Minecraft 1.20.1's LootTable: only its Builder, which keeps the table's pools as JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class LootTable {
    public static class Builder {
        private final JsonArray pools = new JsonArray();

        public Builder withPool(JsonObject pool) { pools.add(pool); return this; }

        // Host-only: the table's file, as LootTableProvider writes it.
        public JsonObject toJson(ResourceLocation type, ResourceLocation id) {
            JsonObject json = new JsonObject();
            json.addProperty("type", type.toString());
            json.add("pools", pools.deepCopy());
            json.addProperty("random_sequence", id.toString());
            return json;
        }
    }
}

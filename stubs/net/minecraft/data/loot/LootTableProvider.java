// Stand-in for Minecraft 1.20.1's LootTableProvider: writes the tables its sub-providers make.
package net.minecraft.data.loot;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    /**
     * No loot table validation runs here; Minecraft also checks each table against its parameter
     * set and fails the run on any problem.
     */
    @Override
    public void run(CachedOutput cache) throws IOException {
        Map<ResourceLocation, JsonObject> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders)
            entry.provider().get().generate((id, table) -> {
                if (tables.put(id, table.toJson(entry.paramSet().name(), id)) != null)
                    throw new IllegalStateException("Duplicate loot table " + id);
            });
        for (ResourceLocation id : requiredTables)
            if (!tables.containsKey(id)) throw new IllegalStateException("Missing built-in table: " + id);
        for (Map.Entry<ResourceLocation, JsonObject> table : tables.entrySet())
            cache.writeJson(output.json("loot_tables", table.getKey()), table.getValue());
    }

    @Override
    public String getName() { return "Loot Tables"; }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {}
}

// Stand-in for Minecraft 1.20.1's TagsProvider: writes the tags a mod fills.
package net.minecraft.data.tags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Fills each tag's ids through m_6577_ and then writes one JSON file per tag, all within run. The
 * game's provider returns a future from run and fails for ids missing from the registry, which
 * this stub never checks.
 */
public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final String folder; // the registry's folder under data/<namespace>/tags, e.g. "blocks"
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, String folder, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.folder = folder;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected abstract TagAppender<T> m_206424_(TagKey<T> tag);

    // The values of a tag, as ids; made empty the first time the tag is named.
    protected List<String> getOrCreateRawBuilder(TagKey<T> tag) {
        return builders.computeIfAbsent(tag.location(), location -> new ArrayList<>());
    }

    @Override
    public void run(CachedOutput cache) throws IOException {
        builders.clear();
        m_6577_(lookupProvider.join());
        for (Map.Entry<ResourceLocation, List<String>> tag : builders.entrySet()) {
            JsonArray values = new JsonArray();
            tag.getValue().forEach(values::add);
            JsonObject json = new JsonObject();
            json.add("values", values);
            cache.writeJson(output.json("tags/" + folder, tag.getKey()), json);
        }
    }

    @Override
    public String getName() { return "Tags for " + folder; }

    public interface TagAppender<T> {
    }
}

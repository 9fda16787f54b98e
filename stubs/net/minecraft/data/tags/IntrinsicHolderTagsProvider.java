// Stand-in for Minecraft 1.20.1's IntrinsicHolderTagsProvider: tags filled with registered things themselves.
package net.minecraft.data.tags;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Records each added value as its id string, in order, in the list that TagsProvider writes out.
 * The game's appender adds tag entries to a tag builder instead.
 */
public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceLocation> keyExtractor;

    protected IntrinsicHolderTagsProvider(PackOutput output, String folder, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                          Function<T, ResourceLocation> keyExtractor) {
        super(output, folder, lookupProvider);
        this.keyExtractor = keyExtractor;
    }

    @Override
    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
        return new IntrinsicTagAppender<>(getOrCreateRawBuilder(tag), keyExtractor);
    }

    public record IntrinsicTagAppender<T>(List<String> values, Function<T, ResourceLocation> keyExtractor) implements TagAppender<T> {
        public IntrinsicTagAppender<T> m_255245_(T value) {
            values.add(keyExtractor.apply(value).toString());
            return this;
        }
    }
}

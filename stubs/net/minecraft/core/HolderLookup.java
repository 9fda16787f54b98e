// Stand-in for Minecraft 1.20.1's HolderLookup: only the Provider type the data providers are handed.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}

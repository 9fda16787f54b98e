// Stand-in for Minecraft 1.20.1's PackOutput: the folder a data run writes into.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }

    // Host-only: data/<namespace>/<kind>/<path>.json, where the game reads a data file of that kind.
    public Path json(String kind, ResourceLocation id) {
        return outputFolder.resolve("data/" + id.getNamespace() + "/" + kind + "/" + id.m_135815_() + ".json");
    }
}

// Stand-in for Minecraft 1.20.1's DataGenerator (as Forge 47 patches it): a data run's providers and output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataGenerator {
    private final PackOutput packOutput;
    private final Map<String, DataProvider> providers = new LinkedHashMap<>();

    public DataGenerator(Path outputFolder) { packOutput = new PackOutput(outputFolder); }

    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run && providers.putIfAbsent(provider.getName(), provider) != null)
            throw new IllegalStateException("Duplicate provider: " + provider.getName());
        return provider;
    }

    // Host-only: runs the providers in the order they were added; returns the files written.
    public List<Path> run() throws IOException {
        CachedOutput output = new CachedOutput();
        for (DataProvider provider : providers.values()) provider.run(output);
        return output.written();
    }
}

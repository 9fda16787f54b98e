// Stand-in for Minecraft 1.20.1's CachedOutput: writes the providers' JSON files and keeps their list (host-only).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public class CachedOutput {
    private final List<Path> written = new ArrayList<>();

    public void writeJson(Path path, JsonElement json) throws IOException {
        Files.createDirectories(path.getParent());
        Files.writeString(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n");
        written.add(path);
    }

    public List<Path> written() { return written; }
}

// Stand-in for Forge 47's DatagenModLoader: the data run (host-only).
package net.minecraftforge.data.loading;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class DatagenModLoader {
    private DatagenModLoader() {}

    // Arguments: the output folder, then the name of the mod's @Mod class.
    public static void main(String[] args) throws IOException, ClassNotFoundException {
        Path folder = Path.of(args[0]);
        List<Path> written = run(folder, Class.forName(args[1]));
        written.forEach(path -> System.out.println("wrote " + folder.relativize(path)));
        System.out.println(written.size() + " files written under " + folder.toAbsolutePath());
    }

    // Loads the mod, lets it add its providers (server data), runs them into the folder; returns the files written.
    public static List<Path> run(Path outputFolder, Class<?> modClass) throws IOException {
        ModLoader.load(modClass, Dist.CLIENT);
        DataGenerator generator = new DataGenerator(outputFolder);
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator,
                CompletableFuture.completedFuture(new HolderLookup.Provider() {}), new ExistingFileHelper(), true));
        return generator.run();
    }
}

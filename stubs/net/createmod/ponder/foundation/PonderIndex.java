// Stand-in for Ponder's PonderIndex: keeps the plugins; the host reads them and their scenes.
package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

public class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();

    public static void addPlugin(PonderPlugin plugin) {
        PLUGINS.add(plugin);
    }

    /** Host-only: the plugins added so far. */
    public static List<PonderPlugin> plugins() {
        return Collections.unmodifiableList(PLUGINS);
    }

    /** Host-only: a helper into which every plugin has registered its scenes. */
    public static PonderSceneRegistrationHelper<ResourceLocation> scenes() {
        PonderSceneRegistrationHelper<ResourceLocation> helper = new PonderSceneRegistrationHelper<>();
        PLUGINS.forEach(plugin -> plugin.registerScenes(helper));
        return helper;
    }
}

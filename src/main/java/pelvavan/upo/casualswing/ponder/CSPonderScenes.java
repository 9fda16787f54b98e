/*
 * Attaches the same two storyboards from SwingScenes, the introduction and the size scene, to each
 * of five rope ids in the casualswing namespace.
 */
package pelvavan.upo.casualswing.ponder;

import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

public class CSPonderScenes {

    /**
     * Each forComponents call ties both storyboards to a single id. A rope id without its own
     * chained call here gets no scenes, and the seat blocks used inside the scenes are not
     * attached here.
     */
    public static void register(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        helper.forComponents(new ResourceLocation("casualswing", "thick_swing_rope"))
                .addStoryBoard("swing_intro", SwingScenes::introduction)
                .addStoryBoard("swing_size", SwingScenes::size);
        helper.forComponents(new ResourceLocation("casualswing", "thin_swing_rope"))
                .addStoryBoard("swing_intro", SwingScenes::introduction)
                .addStoryBoard("swing_size", SwingScenes::size);
        helper.forComponents(new ResourceLocation("casualswing", "fine_swing_rope"))
                .addStoryBoard("swing_intro", SwingScenes::introduction)
                .addStoryBoard("swing_size", SwingScenes::size);
        helper.forComponents(new ResourceLocation("casualswing", "fabric_rope"))
                .addStoryBoard("swing_intro", SwingScenes::introduction)
                .addStoryBoard("swing_size", SwingScenes::size);
        helper.forComponents(new ResourceLocation("casualswing", "end_rod_rope"))
                .addStoryBoard("swing_intro", SwingScenes::introduction)
                .addStoryBoard("swing_size", SwingScenes::size);
    }
}

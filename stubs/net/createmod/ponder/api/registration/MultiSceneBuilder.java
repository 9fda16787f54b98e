// Stand-in for Ponder's MultiSceneBuilder: adds each storyboard to every component it was made for.
package net.createmod.ponder.api.registration;

import java.util.List;
import java.util.Map;

import net.createmod.ponder.api.scene.PonderStoryBoard;

public class MultiSceneBuilder {
    private final List<Map<String, PonderStoryBoard>> components;

    MultiSceneBuilder(List<Map<String, PonderStoryBoard>> components) {
        this.components = components;
    }

    public MultiSceneBuilder addStoryBoard(String schematicPath, PonderStoryBoard storyBoard) {
        components.forEach(boards -> boards.put(schematicPath, storyBoard));
        return this;
    }
}

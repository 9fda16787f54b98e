// Stand-in for Ponder's PonderSceneRegistrationHelper: keeps, for each component, its storyboards by schematic name.
package net.createmod.ponder.api.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.createmod.ponder.api.scene.PonderStoryBoard;

public class PonderSceneRegistrationHelper<T> {
    public final Map<T, Map<String, PonderStoryBoard>> storyBoards = new LinkedHashMap<>();

    @SafeVarargs
    public final MultiSceneBuilder forComponents(T... components) {
        List<Map<String, PonderStoryBoard>> boards = new ArrayList<>();
        for (T component : components) boards.add(storyBoards.computeIfAbsent(component, c -> new LinkedHashMap<>()));
        return new MultiSceneBuilder(boards);
    }
}

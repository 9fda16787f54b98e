// Stand-in for Ponder's PonderStoryBoard, plus the host's play().
package net.createmod.ponder.api.scene;

@FunctionalInterface
public interface PonderStoryBoard {
    void program(SceneBuilder scene, SceneBuildingUtil util);

    /** Host-only: runs the storyboard on a scene of its own, from an empty plate, and gives the scene back. */
    default SceneBuilder play() {
        SceneBuilder scene = new SceneBuilder();
        program(scene, new SceneBuildingUtil());
        return scene;
    }
}

// Stand-in for Ponder's SceneBuildingUtil: only what Casual Swing uses.
package net.createmod.ponder.api.scene;

public class SceneBuildingUtil {
    private final SelectionUtil select = new SelectionUtil();
    private final PositionUtil grid = new PositionUtil();
    private final VectorUtil vector = new VectorUtil();

    public SelectionUtil select() { return select; }

    public PositionUtil grid() { return grid; }

    public VectorUtil vector() { return vector; }
}

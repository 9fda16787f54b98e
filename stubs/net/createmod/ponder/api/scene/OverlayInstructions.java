// Stand-in for Ponder's OverlayInstructions: only what Casual Swing uses, carried out at once.
package net.createmod.ponder.api.scene;

import net.createmod.ponder.api.PonderPalette;

public class OverlayInstructions {
    private final SceneBuilder scene;

    OverlayInstructions(SceneBuilder scene) {
        this.scene = scene;
    }

    public void showOutline(PonderPalette color, Object slot, Selection selection, int duration) {
        scene.outlines.put(slot, selection);
    }

    public TextElementBuilder showText(int duration) {
        TextElementBuilder text = new TextElementBuilder(scene.ticks, duration);
        scene.texts.add(text);
        return text;
    }
}

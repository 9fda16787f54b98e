// Stand-in for Ponder's TextElementBuilder: the text it builds is kept in its fields.
package net.createmod.ponder.api.scene;

import net.minecraft.world.phys.Vec3;

public class TextElementBuilder {
    public final int shownAt, duration;
    public String text;
    public Vec3 target;
    public boolean nearTarget, independent, keyFrame;

    TextElementBuilder(int shownAt, int duration) {
        this.shownAt = shownAt;
        this.duration = duration;
    }

    public TextElementBuilder text(String defaultText) { text = defaultText; return this; }

    public TextElementBuilder pointAt(Vec3 vec) { target = vec; return this; }

    public TextElementBuilder placeNearTarget() { nearTarget = true; return this; }

    public TextElementBuilder independent() { independent = true; return this; }

    public TextElementBuilder attachKeyFrame() { keyFrame = true; return this; }
}

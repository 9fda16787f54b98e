// Stand-in for Ponder's ElementLink: a handle on an element of the scene.
package net.createmod.ponder.api.element;

public class ElementLink<T> {
    public final T element;

    public ElementLink(T element) {
        this.element = element;
    }
}

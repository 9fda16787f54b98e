// Stand-in for Ponder's PonderPalette: only what Casual Swing uses.
package net.createmod.ponder.api;

public enum PonderPalette {
    WHITE
}

// Stand-in for Minecraft 1.20.1's Mth: only what Casual Swing uses.
package net.minecraft.util;

public final class Mth {
    public static double m_14139_(double t, double a, double b) { return a + t * (b - a); }
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    private Mth() {}
}

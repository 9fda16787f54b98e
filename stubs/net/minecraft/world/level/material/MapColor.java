// Stand-in for Minecraft 1.20.1's MapColor: the map colours Casual Swing's blocks take (maps are not drawn here).
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283825_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283784_ = new MapColor();
    public static final MapColor f_283942_ = new MapColor();
    public static final MapColor f_283869_ = new MapColor();
    public static final MapColor f_283919_ = new MapColor();
}

// Stand-in for Minecraft 1.20.1's SoundType: the sound kinds Casual Swing's blocks take (sounds are not played here).
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType f_56736_ = new SoundType();
    public static final SoundType f_56743_ = new SoundType();
    public static final SoundType f_56742_ = new SoundType();
    public static final SoundType f_56744_ = new SoundType();
    public static final SoundType f_154669_ = new SoundType();
}

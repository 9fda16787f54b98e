// Stand-in for Minecraft 1.20.1's ParticleTypes: the four kinds the renderer's unused debug drawing names.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123744_ = new ParticleOptions() {};
    public static final ParticleOptions f_123748_ = new ParticleOptions() {};
    public static final ParticleOptions f_123771_ = new ParticleOptions() {};
    public static final ParticleOptions f_123810_ = new ParticleOptions() {};

    private ParticleTypes() {}
}

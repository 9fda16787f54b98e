// Stand-in for Minecraft 1.20.1's EntityDataSerializers: only the kinds Casual Swing synchs.
package net.minecraft.network.syncher;

import java.util.Optional;

import net.minecraft.core.BlockPos;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Optional<BlockPos>> f_135039_ = new EntityDataSerializer<>() {};

    private EntityDataSerializers() {}
}

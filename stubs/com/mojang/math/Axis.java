// Stand-in for Minecraft 1.20.1's com.mojang.math.Axis: rotations about X, Y, Z as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis f_252529_ = rad -> new Quaternionf().rotationX(rad);
    Axis f_252436_ = rad -> new Quaternionf().rotationY(rad);
    Axis f_252403_ = rad -> new Quaternionf().rotationZ(rad);

    Quaternionf m_252961_(float rad);

    default Quaternionf m_252977_(float deg) { return m_252961_(deg * (float) (Math.PI / 180.0)); }
}

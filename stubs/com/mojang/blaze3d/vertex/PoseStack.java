// Stand-in for Minecraft 1.20.1's PoseStack: a stack of JOML matrices, only what Casual Swing uses.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.addLast(new Pose(new Matrix4f())); }

    public void m_85836_() { poses.addLast(new Pose(new Matrix4f(last().pose()))); }
    public void m_85849_() { poses.removeLast(); }
    public void m_252880_(float x, float y, float z) { last().pose().translate(x, y, z); }
    public void m_252781_(Quaternionf rotation) { last().pose().rotate(rotation); }

    /** Host-only: the current pose. */
    public Pose last() { return poses.getLast(); }

    public record Pose(Matrix4f pose) {}
}

// Stand-in for Minecraft 1.20.1's Minecraft: the client instance and its level, only what Casual Swing uses.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;

    public static Minecraft m_91087_() { return INSTANCE; }
}

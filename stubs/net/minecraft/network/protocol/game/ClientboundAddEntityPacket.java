// Stand-in for Minecraft 1.20.1's ClientboundAddEntityPacket: tells the client an entity was added.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public record ClientboundAddEntityPacket(int id, double x, double y, double z) implements Packet<ClientGamePacketListener> {
    public ClientboundAddEntityPacket(Entity entity) {
        this(entity.m_19879_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }
}

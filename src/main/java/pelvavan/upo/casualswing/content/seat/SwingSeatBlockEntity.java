/*
 * Lets a seat block remember the position of the rope block entity that acts as its structure's
 * master, saving it to NBT and sending it to clients. The seat block reads it on removal to
 * disband that structure.
 */
package pelvavan.upo.casualswing.content.seat;

import pelvavan.upo.casualswing.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class SwingSeatBlockEntity extends BlockEntity {

    @Nullable
    private BlockPos masterPos = null;

    public SwingSeatBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SWING_SEAT_BE.get(), pos, state);
    }

    @Nullable
    public BlockPos getMasterPos() { return masterPos; }

    public void setMasterPos(@Nullable BlockPos masterPos) {
        this.masterPos = masterPos;
        // The block entity is marked dirty so the new master is saved. On the server it then
        // re-sends its unchanged state so clients get the new value through the update packet.
        this.m_6596_();
        // クライアント同期
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        }
    }

    // ── NBT保存 ───────────────────────────────────────────────────────────────

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The position is saved as a packed long, and when no master is set the key is left out.
        if (masterPos != null) tag.m_128356_("MasterPos", masterPos.m_121878_());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key sets masterPos back to null, so loading a tag saved without a master
        // clears any earlier value.
        this.masterPos = tag.m_128441_("MasterPos") ? BlockPos.m_122022_(tag.m_128454_("MasterPos")) : null;
    }

    @Override
    public CompoundTag m_5995_() {
        // The sync tag is the full saved data, so clients receive MasterPos as well.
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener>
    m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}

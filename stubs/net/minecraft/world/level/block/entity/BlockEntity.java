// Stand-in for Minecraft 1.20.1's BlockEntity: data kept at one block, saved to and loaded from a tag.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    @Nullable public Level m_58904_() { return f_58857_; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    public BlockEntityType<?> getType() { return type; }

    /** Host-only: the level attaches the block entity and hands it its block's new states. */
    public void setLevel(Level level) { f_58857_ = level; }
    public void setBlockState(BlockState state) { blockState = state; }

    /** Marks the data for saving: the stand-in keeps no chunks to save. */
    public void m_6596_() {}

    protected void m_183515_(CompoundTag tag) {}

    public void m_142466_(CompoundTag tag) {}

    public CompoundTag m_5995_() { return new CompoundTag(); }

    @Nullable public Packet<ClientGamePacketListener> m_58483_() { return null; }

    /** Host-only: what the game writes to disk for this block entity. */
    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }
}

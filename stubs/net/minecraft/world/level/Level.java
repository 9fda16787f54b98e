// Stand-in for Minecraft 1.20.1's Level: one world of blocks, block entities and entities, ticked by the host.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    private int nextEntityId;

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @Override
    @SuppressWarnings("unchecked")
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        if (state.m_60713_(Blocks.f_50016_)) blocks.remove(pos); else blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        Block block = state.m_60734_();
        if (!m_8055_(pos).m_60713_(block)) return true;
        if (block instanceof EntityBlock entityBlock) {
            BlockEntity be = blockEntities.get(pos);
            if (be != null && be.m_58900_().m_60713_(block)) {
                be.setBlockState(state);
            } else if ((be = entityBlock.m_142194_(pos, state)) != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
                BlockEntityTicker<?> ticker = entityBlock.m_142354_(this, state, be.getType());
                if (ticker != null) tickers.put(pos, (BlockEntityTicker<BlockEntity>) ticker); else tickers.remove(pos);
            }
        }
        if ((flags & 1) != 0) {
            for (Direction dir : Direction.values()) {
                BlockPos next = pos.m_121945_(dir);
                BlockState neighbour = m_8055_(next);
                neighbour.m_60734_().m_6861_(neighbour, this, next, block, pos, false);
            }
        }
        if ((flags & 16) == 0) {
            for (Direction dir : Direction.values()) {
                BlockPos next = pos.m_121945_(dir);
                BlockState neighbour = m_8055_(next);
                BlockState updated = neighbour.m_60734_().m_7417_(neighbour, dir.m_122424_(), state, this, next, pos);
                if (updated.equals(neighbour)) continue;
                // A neighbour turning to air is simply set here, with no drops; the game destroys
                // the block instead and limits how deep these updates recurse.
                if (updated.m_60713_(Blocks.f_50016_)) m_7731_(next, updated, 3); else m_7731_(next, updated, flags & ~(1 | 32));
            }
        }
        return true;
    }

    /** Sends the block to clients: the stand-in has no clients to send to. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    /** Host-only: Block's own onRemove drops the block entity here. */
    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
        tickers.remove(pos);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (!e.m_213877_() && type.isInstance(e) && e.getBoundingBox().intersects(box)) found.add(type.cast(e));
        }
        return found;
    }

    /**
     * Always accepts and numbers the entity when it is added; in the game, ids are given when an
     * entity is constructed, and adding can fail and return false.
     */
    public boolean m_7967_(Entity entity) {
        entity.setId(nextEntityId++);
        entities.add(entity);
        return true;
    }

    /**
     * Every position counts as loaded here; the game answers false outside the build height or in
     * chunks that are not loaded.
     */
    public boolean m_46749_(BlockPos pos) { return true; }
    public long m_46467_() { return gameTime; }
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }

    /** Particles are not simulated by the stand-in. */
    public void m_7106_(ParticleOptions kind, double x, double y, double z, double dx, double dy, double dz) {}

    /** Host-only: one game tick, in the host's order (entities and their riders, then block entities). */
    public void tick() {
        gameTime++;
        for (Entity e : List.copyOf(entities)) {
            if (e.m_213877_() || e.m_20159_()) continue;
            tickEntity(e);
            if (e instanceof LivingEntity && !e.m_213877_() && !e.m_20159_()) {
                BlockPos at = e.blockPosition();
                BlockState inside = m_8055_(at);
                inside.m_60734_().m_7892_(inside, this, at, e);
                BlockState under = m_8055_(at.m_7495_());
                if (!e.m_20159_()) under.m_60734_().m_141947_(this, at.m_7495_(), under, e);
            }
        }
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> t : List.copyOf(tickers.entrySet())) {
            BlockEntity be = blockEntities.get(t.getKey());
            if (be != null) t.getValue().tick(this, t.getKey(), be.m_58900_(), be);
        }
        entities.removeIf(Entity::m_213877_);
    }

    private void tickEntity(Entity e) {
        e.f_19854_ = e.m_20185_();
        e.f_19855_ = e.m_20186_();
        e.f_19856_ = e.m_20189_();
        e.m_8119_();
        for (Entity rider : e.m_20197_()) {
            if (rider.m_213877_() || rider.m_20202_() != e) continue;
            tickEntity(rider);
            e.positionRider(rider);
        }
    }
}

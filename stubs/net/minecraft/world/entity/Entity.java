// Stand-in for Minecraft 1.20.1's Entity: position, synched data, riding and saving, as the host drives them.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public double f_19854_, f_19855_, f_19856_;
    public boolean f_19794_, f_19864_;
    private final EntityType<?> type;
    private final Level level;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private Entity vehicle;
    private double x, y, z;
    private float yRot, xRot, yHeadRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean removed;
    private int id;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() {}

    public Level m_9236_() { return level; }
    public EntityType<?> getType() { return type; }
    public SynchedEntityData getEntityData() { return f_19804_; }
    public int m_19879_() { return id; }
    public void setId(int id) { this.id = id; }

    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public AABB getBoundingBox() {
        double w = type.getWidth() / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void m_5616_(float yHeadRot) { this.yHeadRot = yHeadRot; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void m_8119_() {}

    public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean teleport) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    // --- Riding ---

    public boolean m_20329_(Entity vehicle) {
        // Here the rider leaves its current vehicle before the new one is asked, so a refused
        // mount still dismounts it; Minecraft asks first, and it refuses the vehicle already
        // ridden or one that rides this entity.
        if (vehicle == this || vehicle.m_213877_()) return false;
        if (this.vehicle != null) stopRiding();
        if (!vehicle.m_7310_(this)) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    /** Host-only: getting off; a living rider is then put at the vehicle's dismount location. */
    public void stopRiding() {
        Entity old = vehicle;
        if (old == null) return;
        vehicle = null;
        old.m_20351_(this);
        if (this instanceof LivingEntity living) {
            Vec3 at = old.m_7688_(living);
            m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        }
    }

    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }

    protected void m_20351_(Entity passenger) { passengers.remove(passenger); }

    /** Host-only: places a rider for this tick. */
    public final void positionRider(Entity passenger) { m_19956_(passenger, Entity::m_6034_); }

    /**
     * Riders sit at the full type height here; Minecraft uses the vehicle's riding offset (three
     * quarters of its height by default) plus the rider's own offset.
     */
    protected void m_19956_(Entity passenger, MoveFunction callback) {
        if (m_20363_(passenger)) callback.m_20372_(passenger, x, y + type.getHeight(), z);
    }

    public Vec3 m_7688_(LivingEntity passenger) { return new Vec3(x, y + type.getHeight(), z); }

    @Nullable public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public boolean m_20363_(Entity e) { return passengers.contains(e); }
    public boolean m_20159_() { return vehicle != null; }
    @Nullable public Entity m_20202_() { return vehicle; }

    public boolean m_213877_() { return removed; }

    public void m_146870_() {
        removed = true;
        stopRiding();
        for (Entity rider : m_20197_()) rider.stopRiding();
    }

    // --- Network and saving ---

    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }

    protected void m_7378_(CompoundTag tag) {}

    protected void m_7380_(CompoundTag tag) {}

    /** Host-only: saving and loading the entity's own data. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        m_7380_(tag);
        return tag;
    }

    /**
     * Likewise only the subclass's data is read, so position and rotation are not restored.
     */
    public void load(CompoundTag tag) { m_7378_(tag); }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }
}

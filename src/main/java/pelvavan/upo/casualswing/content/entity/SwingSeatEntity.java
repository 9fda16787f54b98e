/*
 * Anchors a rider to a swing seat block and places it on the seat as the rope swings. Each tick
 * updateSwingState walks from the seat block entity at originPos through getMasterPos to the rope
 * master and caches whether the seat swings, its axis, angle and pivot; computeRiderPos rotates
 * the seat corner and surface about the master's top to get the rider's feet. On the server a
 * player's f_20902_ sets the master's targetAmplitude and isBraking, which travel through entity
 * data and are copied into the client's master. m_20351_ either zeroes a living passenger's motion
 * or throws it along the swing's path, depending on the master's amplitude.
 */
package pelvavan.upo.casualswing.content.entity;

import pelvavan.upo.casualswing.content.rope.BaseSwingRopeBlockEntity;
import pelvavan.upo.casualswing.content.seat.BaseSwingSeatBlock;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlockEntity;
import pelvavan.upo.casualswing.registry.ModEntities;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.joml.Vector3d;

public class SwingSeatEntity extends Entity {

    // --- State Variables ---
    private BlockPos originPos = null; 
    /**
     * Point at the seat block's horizontal centre, one block above its base, shifted by
     * getPassengerOffset; rebuilt by updateOriginVec and null until originPos has been readable
     * once, which computeRiderPos and updateSwingState treat as not ready.
     */
    private Vec3 originVec = null; 
    /**
     * Counts ticks since creation and is not saved; a fresh seat survives its first ten ticks
     * without a passenger before the server discards it.
     */
    private int aliveTicks = 0; 

    /**
     * These three are recomputed by updateSwingState on each tick that reaches it; isSwing is also
     * cleared when the origin block becomes unreadable.
     */
    private boolean isSwing = false;
    private double tiltAngleRad = 0.0;
    private boolean isSwingAlongX = false;

    // Pivot Points (The rope top position)
    private double currentPivotX;
    /**
     * Set to the master block's top-centre on each swinging tick and exposed only through
     * getPivot; they keep their last values once swinging stops.
     */
    private double currentPivotY; 
    private double currentPivotZ;

    // --- Data Synchronization ---
    private static final EntityDataAccessor<Optional<BlockPos>> ORIGIN_POS =
            SynchedEntityData.m_135353_(SwingSeatEntity.class, EntityDataSerializers.f_135039_);

    // Synchronize Amplitude and Braking state for Client-Side Prediction
    private static final EntityDataAccessor<Float> TARGET_AMPLITUDE = 
            SynchedEntityData.m_135353_(SwingSeatEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Written by the server from the master on each swinging tick and read back into the client's
     * master, so both sides drive the rope with the same target and braking flag.
     */
    private static final EntityDataAccessor<Boolean> IS_BRAKING = 
            SynchedEntityData.m_135353_(SwingSeatEntity.class, EntityDataSerializers.f_135035_);

    // --- Constants ---
    // The offset from the seat surface (to which the Rope offset is added) to the entity's foot position. Used for Riders whose legs are visibly folded, such as players and mobs.
    private static final double FOLDED_LEG_Y_OFFSET = -1.15;
    // The offset from the seat surface to the entity's foot position. Used for all other Riders, whose legs are treated as straight.
    private static final double STRAIGHT_LEG_Y_OFFSET = 0.05;
    // Extra offset applied when the rider sits on a seat that is not swinging.
    private static final double STATIC_SEAT_Y_OFFSET = 0.05; 

    public SwingSeatEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }
    
    public SwingSeatEntity(Level level) {
        this(ModEntities.SEAT.get(), level);
    }

    public void setOriginPos(BlockPos pos) {
        this.originPos = pos;
        updateOriginVec();
        // Only the server writes the synced value; on a client this changes the field locally and
        // the next tick overwrites it if the synced position differs.
        if (!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(ORIGIN_POS, Optional.of(pos));
        }
    }
    
    /**
     * Returns the angle cached on the last tick, unlike computeTiltAngleRad which asks the master
     * at a given partialTick.
     */
    public double getSwingAngleRad() { return this.isSwing ? this.tiltAngleRad : 0.0; }

    /**
     * Follows the seat block entity to its rope master and returns the master's angle at
     * partialTick in radians, or 0 when not swinging, when any block in the chain is unreadable or
     * of the wrong type, or when the master has no getRenderTopLeft; the renderer treats 0 as no
     * tilt.
     */
    public double computeTiltAngleRad(float partialTick) {
        if (!this.isSwing || !canReadBlock(originPos)) return 0.0;
        BlockEntity be = this.m_9236_().m_7702_(originPos);
        if (!(be instanceof SwingSeatBlockEntity seatBe)) return 0.0;
        BlockPos masterPos = seatBe.getMasterPos();
        if (!canReadBlock(masterPos)) return 0.0;
        BlockEntity masterBe = this.m_9236_().m_7702_(masterPos);
        if (!(masterBe instanceof BaseSwingRopeBlockEntity master)) return 0.0;
        if (master.getRenderTopLeft() == null) return 0.0;
        double visualAngle = master.getSwingAngleDegrees(partialTick);
        return Math.toRadians(visualAngle);
    }
    
    public boolean isSwingAlongX() { return isSwingAlongX; }
    public boolean isSwinging() { return isSwing; }
    /**
     * Both getters build new arrays, so callers cannot change the cached fields through them;
     * getOriginVec gives null before originVec exists.
     */
    public double[] getPivot() { return new double[]{currentPivotX, currentPivotY, currentPivotZ}; }
    public double[] getOriginVec() { return originVec == null ? null : new double[]{originVec.f_82479_, originVec.f_82480_, originVec.f_82481_}; }
    
    public Vec3 getOriginVecRaw() { return originVec; }
    public BlockPos getOriginBlockPos() { return originPos; }

    /**
     * False once the entity is removed, for a null position, or when m_46749_ rejects pos; the
     * block lookups below call it first.
     */
    private boolean canReadBlock(BlockPos pos) {
        return !this.m_213877_() && pos != null && this.m_9236_() != null && this.m_9236_().m_46749_(pos);
    }

    // --- Y Offset Calculation ---
    
    public double getRiderYOffset(Entity passenger) {
        // 1. Base Offset (Fixed based on leg type)
        double base = isFoldedLegSitter(passenger) ? FOLDED_LEG_Y_OFFSET : STRAIGHT_LEG_Y_OFFSET;
        
        // 2. Seat Block Offset (Static blocks add height here)
        if (canReadBlock(originPos)) {
            BlockState state = this.m_9236_().m_8055_(originPos);
            if (state.m_60734_() instanceof BaseSwingSeatBlock seatBlock) {
                base += seatBlock.getSeatOffset();
            }
        }
        
        // 3. Compatibility Offset (Waist Height)
        base += getCustomEntitySeatOffset(passenger);
        
        // Example: a player on a seat whose getSeatOffset is 0.1 gets -1.15 + 0.1 + 0.65 = -0.4; a
        // straight-legged rider on the same seat gets 0.05 + 0.1 + 0 = 0.15.
        return base;
    }

    // --- Position Calculation ---
    
    public Vec3 computeRiderPos(Entity passenger, float partialTick) {
        // Returns null whenever the seat, its master or the master's top-left corner cannot be
        // read, or the master is not the final master; callers then fall back to a static point or
        // leave things as they are.
        if (!canReadBlock(originPos) || originVec == null) return null;
        BlockEntity be = this.m_9236_().m_7702_(originPos);
        if (!(be instanceof SwingSeatBlockEntity seatBe)) return null;
        BlockPos masterPos = seatBe.getMasterPos();
        if (!canReadBlock(masterPos)) return null;
        BlockEntity masterBe = this.m_9236_().m_7702_(masterPos);
        if (!(masterBe instanceof BaseSwingRopeBlockEntity master)) return null;
        if (master.getRenderTopLeft() == null || !master.isFinalMaster()) return null;

        // partialTick goes straight to the master, which lets m_20351_ sample two points one
        // partialTick apart with 1.0 and 2.0.
        double visualAngle = master.getSwingAngleDegrees(partialTick);
        double angleRad = Math.toRadians(visualAngle);

        // 1. Calculate Pivot (Top of Rope or Beam)
        double pivotX = masterPos.m_123341_() + 0.5;
        // The pivot is the top-centre of the master block: a master at (10, 70, 4) gives (10.5,
        // 71, 4.5).
        double pivotY = masterPos.m_123342_() + 1.0;
        double pivotZ = masterPos.m_123343_() + 0.5;

        // 2. Calculate Corner Position (Rotate around Pivot)
        Vector3d relCorner = new Vector3d(
                originPos.m_123341_() - pivotX, 
                originPos.m_123342_() - pivotY, 
                originPos.m_123343_() - pivotZ
        );

        // The seat block's integer corner is taken relative to the pivot and rotated about one
        // axis; a corner at (10, 69, 4) gives relCorner (-0.5, -2, -0.5), and 90° about X turns it
        // into (-0.5, 0.5, -2).
        boolean alongX = isSwingAlongXFor(this.m_9236_(), master);
        if (alongX) {
            relCorner.rotateX(angleRad);
        } else {
            relCorner.rotateZ(angleRad);
        }

        double cornerX = pivotX + relCorner.x;
        double cornerY = pivotY + relCorner.y;
        double cornerZ = pivotZ + relCorner.z;

        // 3. Calculate Seat Surface Position (Relative to Corner)
        // Base offsets (Center 8, Height 1 block)
        double offX = 8.0 / 16.0;
        // Defaults put the surface at the block's horizontal centre and full height; a
        // BaseSwingSeatBlock replaces the height with getSeatSurfaceY and shifts x and z by
        // getPassengerOffset, whose y part is not used here.
        double offY = 1.0; 
        double offZ = 8.0 / 16.0;

        BlockState seatState = this.m_9236_().m_8055_(originPos);
        if (seatState.m_60734_() instanceof BaseSwingSeatBlock seatBlock) {
            // Apply X/Z offsets (e.g., Left/Right position)
            Vec3 passengerOff = seatBlock.getPassengerOffset(seatState);
            offX += passengerOff.f_82479_;
            offZ += passengerOff.f_82481_;
            
            // Apply Y offset (get precise surface height from shape)
            offY = seatBlock.getSeatSurfaceY(seatState);
        }

        // The surface offset turns by the same angle and axis as the corner, so the rider stays on
        // the same spot of the tilted seat; left unrotated, the offset would drift away from the
        // seat as it swings.
        Vector3d surfaceOff = new Vector3d(offX, offY, offZ);
        if (alongX) {
            surfaceOff.rotateX(angleRad);
        } else {
            surfaceOff.rotateZ(angleRad);
        }

        double baseX = cornerX + surfaceOff.x;
        double baseY = cornerY + surfaceOff.y;
        double baseZ = cornerZ + surfaceOff.z;

        // 4. Final Foot Position
        double offset = getRiderYOffset(passenger);
        // For a player on a seat with getSeatOffset 0.1 the offset is -0.4, so the feet end up
        // below the seat surface.
        double footY = baseY + offset;

        return new Vec3(baseX, footY, baseZ);
    }

    /**
     * Chooses the rotation axis: X when the master's two top corners differ in their first
     * coordinate, Z otherwise; when both corners are the same block it uses the seat's FACING (on
     * the Z axis gives X, anything else or no FACING gives Z), and with a missing corner it keeps
     * the cached isSwingAlongX.
     */
    private boolean isSwingAlongXFor(Level level, BaseSwingRopeBlockEntity master) {
        BlockPos tl = master.getRenderTopLeft();
        BlockPos tr = master.getRenderTopRight();
        if (tl == null || tr == null) return this.isSwingAlongX;
        if (tl.equals(tr) && canReadBlock(originPos)) {
            BlockState st = level.m_8055_(originPos);
            if (st.m_61138_(BaseSwingSeatBlock.FACING)) {
                Direction facing = st.m_61143_(BaseSwingSeatBlock.FACING);
                return facing.m_122434_() == Direction.Axis.Z;
            }
            return false;
        }
        return tl.m_123341_() != tr.m_123341_();
    }

    // --- Ticking and Physics ---

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.aliveTicks++;
        
        // Client Sync: Re-fetch Origin if moved/loaded
        if (this.m_9236_().f_46443_) {
            BlockPos syncedPos = this.f_19804_.m_135370_(ORIGIN_POS).orElse(null);
            // Clients adopt the synced origin whenever it is present and differs; an empty synced
            // value leaves the local one in place.
            if (syncedPos != null && !syncedPos.equals(this.originPos)) {
                this.originPos = syncedPos;
            }
        }

        // A known but unreadable origin ends the tick with isSwing cleared, so nothing is
        // discarded and no block is read while it cannot be.
        if (this.originPos != null && !canReadBlock(this.originPos)) {
            this.isSwing = false; return;
        }

        // This re-anchors the entity at originPos plus 0.5 on each axis and refreshes originVec
        // before the checks below use it.
        updateOriginVec();
        if (!this.m_9236_().f_46443_) {
            // The server discards the seat when noPassengerAndOld holds, when there is no origin,
            // or when the origin block is no longer a BaseSwingSeatBlock; the early return keeps
            // updateSwingState from writing to the master afterwards.
            boolean noPassengerAndOld = (!this.m_20160_() && this.aliveTicks > 10);
            if (noPassengerAndOld || this.originPos == null || !(this.m_9236_().m_8055_(this.originPos).m_60734_() instanceof BaseSwingSeatBlock)) {
                this.m_146870_();
                return;
            }
        }
        updateSwingState();
    }

    private void updateSwingState() {
        // Starting from false means any failed lookup in the chain below leaves the seat static
        // for this tick.
        this.isSwing = false;
        if (!canReadBlock(originPos) || originVec == null) return;
        BlockEntity be = this.m_9236_().m_7702_(originPos);
        if (!(be instanceof SwingSeatBlockEntity seatBe)) return;
        BlockPos masterPos = seatBe.getMasterPos();
        if (!canReadBlock(masterPos)) return;
        BlockEntity masterBe = this.m_9236_().m_7702_(masterPos);
        if (!(masterBe instanceof BaseSwingRopeBlockEntity master)) return;
        // Only a final master with a known top-left corner drives the seat; any other master
        // leaves isSwing false.
        if (master.getRenderTopLeft() != null && master.isFinalMaster()) {
            
            Entity passenger = this.m_146895_();
            
            // --- Server-Side Logic (Authoritative State) ---
            if (!this.m_9236_().f_46443_) {
                // Set Timeout if we have a living passenger
                if (passenger instanceof LivingEntity living) {
                    // rideTimeout is reset to 3 on each tick with a passenger; an empty seat stops
                    // resetting it.
                    master.rideTimeout = 3; 

                    if (living instanceof Player player) {
                        // f_20902_ picks the target: positive gives 90 without braking, negative
                        // gives 10 with braking, zero gives 10 without; other living riders always
                        // get 10 without braking.
                        if (player.f_20902_ > 0) {
                            master.targetAmplitude = 90.0f; master.isBraking = false;
                        } else if (player.f_20902_ < 0) {
                            master.targetAmplitude = 10.0f; master.isBraking = true;
                        } else {
                            master.targetAmplitude = 10.0f; master.isBraking = false;
                        }
                    } else {
                        master.targetAmplitude = 10.0f; master.isBraking = false;
                    }
                } 
                // Non-living passengers also keep the swing alive; an empty seat leaves the timeout untouched
                else if (passenger != null) {
                    master.rideTimeout = 3;
                    master.targetAmplitude = 10.0f; master.isBraking = false;
                }

                // Both values are pushed on every swinging server tick, even with an empty seat,
                // so clients see whatever targets the master currently holds.
                this.f_19804_.m_135381_(TARGET_AMPLITUDE, master.targetAmplitude);
                this.f_19804_.m_135381_(IS_BRAKING, master.isBraking);
            } // --- Client-Side Logic (Prediction) ---
            else {
                // Read synced state from entity
                master.targetAmplitude = this.f_19804_.m_135370_(TARGET_AMPLITUDE);
                // Clients take targetAmplitude and isBraking from synced data rather than from
                // rider input, so their master follows the server's choice.
                master.isBraking = this.f_19804_.m_135370_(IS_BRAKING);
                
                // Set Timeout for client side prediction
                if (passenger != null) {
                    // Clients reset rideTimeout for any passenger, living or not.
                    master.rideTimeout = 3;
                }
            }

            this.isSwing = true;
            this.isSwingAlongX = isSwingAlongXFor(this.m_9236_(), master);
            // The cached angle samples the master at partialTick 1.0, while the renderer calls
            // computeTiltAngleRad with its own partialTick.
            this.tiltAngleRad = Math.toRadians(master.getSwingAngleDegrees(1.0f));
            this.currentPivotX = masterPos.m_123341_() + 0.5;
            this.currentPivotY = masterPos.m_123342_() + 1.0;
            this.currentPivotZ = masterPos.m_123343_() + 0.5;
        } else {
            this.isSwing = false;
        }
    }

    // --- Interpolation and Positioning ---

    @Override
    public void m_6453_(double x, double y, double z, float yaw, float pitch, int steps, boolean teleport) {
        // With an origin set, the arguments of m_6453_ are ignored and the entity is placed at
        // originPos plus 0.5 on each axis.
        if (originPos == null) super.m_6453_(x, y, z, yaw, pitch, steps, teleport);
        else this.m_6034_(originPos.m_123341_() + 0.5, originPos.m_123342_() + 0.5, originPos.m_123343_() + 0.5);
    }

    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction callback) {
        // The passenger is placed only when m_20363_ accepts it and the origin is readable;
        // otherwise callback is not called at all.
        if (this.m_20363_(passenger) && canReadBlock(originPos)) {
            // 1. Use the unified position calculation
            if (isSwing) {
                // Swinging seats use computeRiderPos at partialTick 1.0; a null result drops
                // through to the static placement.
                Vec3 target = computeRiderPos(passenger, 1.0f);
                if (target != null) {
                    callback.m_20372_(passenger, target.f_82479_, target.f_82480_, target.f_82481_);
                    return;
                }
            }

            // 2. Fallback to Static Position (Standard logic)
            double baseX = originVec != null ? originVec.f_82479_ : this.m_20185_();
            double surfaceY = 1.0;
            if (originPos != null && this.m_9236_().m_8055_(originPos).m_60734_() instanceof BaseSwingSeatBlock sb) {
                surfaceY = sb.getSeatSurfaceY(this.m_9236_().m_8055_(originPos));
            }
            // surfaceY is 1.0 unless the block is a BaseSwingSeatBlock; e.g. a player on a block
            // at y 64 with surface 0.5 and seat offset 0 ends at 64 + 0.5 - 1.15 + 0.65 + 0.05 =
            // 64.05, while x and z come from originVec or, before it exists, the entity's own
            // coordinates.
            double baseY = originPos != null ? originPos.m_123342_() + surfaceY : this.m_20186_();
            double baseZ = originVec != null ? originVec.f_82481_ : this.m_20189_();
            
            double offsetSetting = getRiderYOffset(passenger) + STATIC_SEAT_Y_OFFSET;
            callback.m_20372_(passenger, baseX, baseY + offsetSetting, baseZ);
        }
    }

    @Override
    public Vec3 m_7688_(LivingEntity passenger) {
        // An unreadable origin gives a point 0.5 above the entity's own coordinates before any
        // block is looked up.
        if (!canReadBlock(originPos)) return new Vec3(this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_());

        BlockEntity be = this.m_9236_().m_7702_(originPos);
        if (be instanceof SwingSeatBlockEntity seatBe) {
            BlockPos masterPos = seatBe.getMasterPos();
            if (canReadBlock(masterPos)) {
                BlockEntity masterBe = this.m_9236_().m_7702_(masterPos);
                if (masterBe instanceof BaseSwingRopeBlockEntity master) {
                    // At a currentAmplitude of 20 or more the point follows the moving seat, 0.5
                    // above the computed rider position; below that, or when the chain fails, it
                    // falls to the FACING-based point.
                    if (master.currentAmplitude >= 20.0f) {
                        Vec3 riderPos = computeRiderPos(passenger, 1.0f);
                        if (riderPos != null) {
                            return riderPos.m_82520_(0.0, 0.5, 0.0);
                        }
                    }
                }
            }
        }
        
        BlockState state = this.m_9236_().m_8055_(originPos);
        if (state.m_61138_(BaseSwingSeatBlock.FACING)) {
            Direction facing = state.m_61143_(BaseSwingSeatBlock.FACING);
            // The point lies 1.2 blocks along the facing from the block centre at half height;
            // e.g. m_122429_ of 1 and m_122431_ of 0 on block (3, 64, 7) give (4.7, 64.5, 7.5).
            double forwardOffset = 1.2;
            return new Vec3(
                    originPos.m_123341_() + 0.5 + (facing.m_122429_() * forwardOffset),
                    originPos.m_123342_() + 0.5, 
                    originPos.m_123343_() + 0.5 + (facing.m_122431_() * forwardOffset)
            );
        }
        return new Vec3(this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_());
    }

    @Override
    protected void m_20351_(Entity passenger) {
        // super.m_20351_ runs before the guards, so it takes effect even when a removed entity,
        // removed passenger or unreadable origin skips the rest.
        super.m_20351_(passenger);
        if (this.m_213877_() || passenger.m_213877_() || !canReadBlock(originPos)) return;

        if (passenger instanceof TamableAnimal tamableAnimal) {
            tamableAnimal.m_21837_(false);
        }

        // Motion is set only on the server and only for living passengers, and f_19864_ is set
        // alongside each m_20334_ call.
        if (!this.m_9236_().f_46443_ && passenger instanceof LivingEntity living) {
            BlockEntity be = originPos != null ? this.m_9236_().m_7702_(originPos) : null;
            if (be instanceof SwingSeatBlockEntity seatBe) {
                BlockPos masterPos = seatBe.getMasterPos();
                if (canReadBlock(masterPos)) {
                    BlockEntity masterBe = this.m_9236_().m_7702_(masterPos);
                    if (masterBe instanceof BaseSwingRopeBlockEntity master) {
                        float amplitude = master.currentAmplitude;
                        // Below an amplitude of 15 the rider gets zero motion; from 15 up it is
                        // thrown along the seat's path.
                        if (amplitude < 15.0f) {
                            living.m_20334_(0, 0, 0);
                            living.f_19864_ = true;
                        } else {
                            Vec3 current = computeRiderPos(passenger, 1.0f);
                            Vec3 next = computeRiderPos(passenger, 2.0f);
                            if (current == null || next == null) return;
                            // The direction is m_82541_ of the gap between the rider points at
                            // partialTick 1.0 and 2.0.
                            Vec3 movementDir = next.m_82546_(current).m_82541_();
                            double forceScale = amplitude / 90.0;
                            double maxThrowForce = 1.6;
                            // Force scales linearly with amplitude: at 45, forceScale 0.5 gives
                            // throwForce 0.8, and the vertical part is at least 0.3 × 0.5 = 0.15,
                            // so for amplitudes of 15 or more it is always upward.
                            double throwForce = maxThrowForce * forceScale;
                            living.m_20334_(
                                    movementDir.f_82479_ * throwForce,
                                    Math.max(movementDir.f_82480_ * throwForce, 0.3 * forceScale),
                                    movementDir.f_82481_ * throwForce
                            );
                            living.f_19864_ = true;
                        }
                    }
                }
            }
        }
    }

    // --- Utils ---

    public static double getCustomEntitySeatOffset(Entity entity) {
        // Added on top of FOLDED_LEG_Y_OFFSET in getRiderYOffset and used by the renderer mixin as
        // the tilt height, so both agree on the waist point.
        if (isFoldedLegSitter(entity)) return 0.65; // Waist Height for folded legs
        return 0.0;
    }

    /**
     * instanceof also matches subclasses of each listed type.
     */
    public static boolean isFoldedLegSitter(Entity entity) {
        if (entity instanceof Player) return true;
        if (entity instanceof Zombie) return true;
        if (entity instanceof Skeleton) return true;
        if (entity instanceof Piglin) return true;
        if (entity instanceof PiglinBrute) return true;
        if (entity instanceof ZombifiedPiglin) return true;
        if (entity instanceof Raider) return true;
        return false;
    }

    /**
     * Accepts a new passenger only while m_20197_ is empty.
     */
    protected boolean m_7310_(Entity passenger) { return this.m_20197_().isEmpty(); }

    /**
     * Re-anchors the entity at the origin block's centre and rebuilds originVec one block above
     * the block's base, shifted by getPassengerOffset; e.g. block (3, 64, 7) with zero offset
     * gives (3.5, 65, 7.5). It does nothing while the origin is unreadable.
     */
    private void updateOriginVec() {
        if (!canReadBlock(originPos)) return;
        BlockState state = this.m_9236_().m_8055_(originPos);
        Vec3 customOffset = Vec3.f_82478_;
        if (state.m_60734_() instanceof BaseSwingSeatBlock seatBlock) {
            customOffset = seatBlock.getPassengerOffset(state);
        }
        
        double anchorX = originPos.m_123341_() + 0.5;
        double anchorY = originPos.m_123342_() + 0.5;
        double anchorZ = originPos.m_123343_() + 0.5;
        // The position is set only when it differs, so a seat already in place is not moved again
        // on every tick.
        if (this.m_20185_() != anchorX || this.m_20186_() != anchorY || this.m_20189_() != anchorZ) this.m_6034_(anchorX, anchorY, anchorZ);

        this.originVec = new Vec3(
                originPos.m_123341_() + 0.5 + customOffset.f_82479_,
                originPos.m_123342_() + 1.0 + customOffset.f_82480_,
                originPos.m_123343_() + 0.5 + customOffset.f_82481_
        );
    }

    @Override
    protected void m_8097_() {
        // Defaults hold until the server writes them: no origin, zero target and no braking.
        this.f_19804_.m_135372_(ORIGIN_POS, Optional.empty());
        this.f_19804_.m_135372_(TARGET_AMPLITUDE, 0.0f);
        this.f_19804_.m_135372_(IS_BRAKING, false);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }

    // --- NBT ---
    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("OriginPos")) {
            // originPos is read back from the key m_7380_ writes and republished to entity data so
            // clients pick it up on their next tick.
            this.originPos = BlockPos.m_122022_(tag.m_128454_("OriginPos"));
            updateOriginVec();
            this.f_19804_.m_135381_(ORIGIN_POS, Optional.of(this.originPos));
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only the origin is saved; aliveTicks and the swing state start fresh after loading.
        if (this.originPos != null) tag.m_128356_("OriginPos", this.originPos.m_121878_());
    }
}

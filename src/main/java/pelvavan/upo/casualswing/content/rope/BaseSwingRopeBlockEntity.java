/*
 * Base block entity for swing ropes. On the block entity flagged as final master, each tick moves
 * the swing amplitude toward a target that decays once the ride timeout runs out. The angle for
 * rendering comes from SwingMotion, using an amplitude between the previous and current tick
 * values. Forming and disbanding the structure go to SwingStructureManager, which works on the
 * part list, master position and render corners held here. The state is written to a tag, and the
 * same tag is sent to clients.
 */
package pelvavan.upo.casualswing.content.rope;

import pelvavan.upo.casualswing.util.SwingMotion;
import pelvavan.upo.casualswing.util.SwingStructureManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public abstract class BaseSwingRopeBlockEntity extends BlockEntity {
    public enum SwingType { NONE, SINGLE, DOUBLE }

    public float currentAmplitude = 0f;
    public float targetAmplitude  = 0f;
    public float previousAmplitude= 0f;
    /**
     * Counts down one per master tick; while it is above zero, targetAmplitude is kept.
     */
    public int   rideTimeout      = 0;
    public boolean isBraking      = false;
    public SwingType swingType    = SwingType.NONE;

    /**
     * Only an entity with this flag ticks its amplitude, saves the part list and corners, and gets
     * a bounding box wider than one block.
     */
    private boolean isFinalMaster;
    @Nullable private BlockPos finalMasterPos;
    private final List<BlockPos> swingParts = new ArrayList<>();

    @Nullable private BlockPos renderTopLeft;
    @Nullable private BlockPos renderTopRight;
    @Nullable private BlockPos renderBottomLeft;
    @Nullable private BlockPos renderBottomRight;

    protected BaseSwingRopeBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, BaseSwingRopeBlockEntity be) {
        // Non-master parts keep their amplitude fields unchanged here.
        if (!be.isFinalMaster) return;

        be.previousAmplitude = be.currentAmplitude;

        // With rideTimeout at 1 it drops to 0 and the target still holds this tick; from the next
        // tick on, the target is reset to 0 every tick.
        if (be.rideTimeout > 0) be.rideTimeout--;
        else be.targetAmplitude = 0f;

        // Rising from 0 toward a target of 1.0 takes four ticks: 0.3, 0.6, 0.9, then capped at
        // 1.0.
        if (be.currentAmplitude < be.targetAmplitude) {
            be.currentAmplitude = Math.min(be.currentAmplitude + 0.30f, be.targetAmplitude);
        } else if (be.currentAmplitude > be.targetAmplitude) {
            // Falling from 1.0 to 0 takes seven ticks at 0.15 per tick, but a single tick while
            // braking.
            float decay = be.isBraking ? 1.5f : 0.15f;
            be.currentAmplitude = Math.max(be.currentAmplitude - decay, be.targetAmplitude);
        }
    }

    public double getSwingAngleDegrees(float partialTick) {
        // Returns 0 while f_58857_ is null.
        if (f_58857_ == null) return 0;
        float renderAmp = Mth.m_14179_(Mth.m_14036_(partialTick, 0.0f, 1.0f), previousAmplitude, currentAmplitude);
        // The angle depends on the f_58857_ m_46467_ value, the partial tick, this block's
        // coordinates and the blended amplitude.
        return SwingMotion.angleDegrees(f_58857_.m_46467_(), partialTick, f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), renderAmp);
    }

    public void tryFormStructure() { SwingStructureManager.tryFormStructure(this); }
    public void disbandStructure() { SwingStructureManager.disbandStructure(this); }

    public boolean isFinalMaster() { return isFinalMaster; }
    public void  setFinalMaster(boolean v) { isFinalMaster = v; m_6596_(); }

    @Nullable public BlockPos getFinalMasterPos() { return finalMasterPos; }
    public void setFinalMasterPos(@Nullable BlockPos pos) { finalMasterPos = pos; m_6596_(); }

    /**
     * Returns the live list, so changes made by callers change what is saved and how the bounding
     * box is sized.
     */
    public List<BlockPos> getSwingParts() { return swingParts; }

    @Nullable public BlockPos getRenderTopLeft() { return renderTopLeft; }
    @Nullable public BlockPos getRenderTopRight() { return renderTopRight; }
    @Nullable public BlockPos getRenderBottomLeft() { return renderBottomLeft; }
    @Nullable public BlockPos getRenderBottomRight() { return renderBottomRight; }

    public void setRenderCorners(@Nullable BlockPos tl, @Nullable BlockPos tr, @Nullable BlockPos bl, @Nullable BlockPos br) {
        renderTopLeft = tl;
        renderTopRight = tr;
        renderBottomLeft = bl;
        renderBottomRight = br;
    }

    public AABB getRenderBoundingBox() {
        // A non-master, or a master with no parts, gets a one-block box.
        if (!isFinalMaster || swingParts.isEmpty()) return new AABB(m_58899_());

        // Sphere around the pivot (top centre of this block) that covers every part at any swing angle
        double maxDist = 0;
        double cx = f_58858_.m_123341_() + 0.5;
        double cy = f_58858_.m_123342_() + 1.0;
        double cz = f_58858_.m_123343_() + 0.5;

        for (BlockPos part : swingParts) {
            // The 0.5 added on each axis covers a part's own half-extent. For a part two blocks
            // below at the same x and z, dy is 2.5 + 0.5 = 3 and dx = dz = 0.5, so the radius is
            // sqrt(9.5), about 3.08.
            double dx = Math.abs(part.m_123341_() + 0.5 - cx) + 0.5;
            double dy = Math.abs(part.m_123342_() + 0.5 - cy) + 0.5;
            double dz = Math.abs(part.m_123343_() + 0.5 - cz) + 0.5;
            maxDist = Math.max(maxDist, Math.sqrt(dx * dx + dy * dy + dz * dz));
        }
        return new AABB(cx - maxDist, cy - maxDist, cz - maxDist, cx + maxDist, cy + maxDist, cz + maxDist);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("IsFinalMaster", isFinalMaster);
        tag.m_128350_("CurrentAmplitude", currentAmplitude);
        tag.m_128350_("TargetAmplitude", targetAmplitude);
        tag.m_128379_("IsBraking", isBraking);
        tag.m_128359_("SwingType", swingType.name());
        if (finalMasterPos != null) tag.m_128356_("FinalMasterPos", finalMasterPos.m_121878_());

        // Only the master writes parts and corners, so a non-master tag carries neither.
        if (isFinalMaster && !swingParts.isEmpty()) {
            tag.m_128388_("SwingParts", swingParts.stream().mapToLong(BlockPos::m_121878_).toArray());
            if (renderTopLeft != null) tag.m_128356_("RenderTL", renderTopLeft.m_121878_());
            if (renderTopRight != null) tag.m_128356_("RenderTR", renderTopRight.m_121878_());
            if (renderBottomLeft != null) tag.m_128356_("RenderBL", renderBottomLeft.m_121878_());
            if (renderBottomRight != null) tag.m_128356_("RenderBR", renderBottomRight.m_121878_());
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        isFinalMaster    = tag.m_128471_("IsFinalMaster");
        currentAmplitude = tag.m_128441_("CurrentAmplitude") ? tag.m_128457_("CurrentAmplitude") : 0f;
        targetAmplitude  = tag.m_128441_("TargetAmplitude")  ? tag.m_128457_("TargetAmplitude")  : 0f;
        // Setting previous to current after loading makes the first blended amplitude start at the
        // loaded value.
        previousAmplitude = currentAmplitude;
        isBraking        = tag.m_128471_("IsBraking");
        // The stored name must match a SwingType constant, since valueOf throws
        // IllegalArgumentException otherwise.
        swingType        = tag.m_128441_("SwingType") ? SwingType.valueOf(tag.m_128461_("SwingType")) : SwingType.NONE;
        finalMasterPos   = tag.m_128441_("FinalMasterPos") ? BlockPos.m_122022_(tag.m_128454_("FinalMasterPos")) : null;

        // The list is cleared before reading, so a tag without SwingParts leaves it empty.
        swingParts.clear();
        if (tag.m_128441_("SwingParts")) for (long l : tag.m_128467_("SwingParts")) swingParts.add(BlockPos.m_122022_(l));

        // Each corner missing from the tag becomes null.
        renderTopLeft = tag.m_128441_("RenderTL") ? BlockPos.m_122022_(tag.m_128454_("RenderTL")) : null;
        renderTopRight = tag.m_128441_("RenderTR") ? BlockPos.m_122022_(tag.m_128454_("RenderTR")) : null;
        renderBottomLeft = tag.m_128441_("RenderBL") ? BlockPos.m_122022_(tag.m_128454_("RenderBL")) : null;
        renderBottomRight = tag.m_128441_("RenderBR") ? BlockPos.m_122022_(tag.m_128454_("RenderBR")) : null;
    }

    @Override public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        // The tag sent to clients is built by the same save method, so it holds the same fields.
        m_183515_(tag);
        return tag;
    }

    @Nullable @Override public Packet<ClientGamePacketListener> m_58483_() {
        // The packet is built from this block entity's data.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}

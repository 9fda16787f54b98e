/*
 * Draws a multi-block swing as one rigid unit that rotates around the top centre of its master
 * block. Only the final master's block entity draws: it tilts the pose by the swing angle for the
 * current partial tick, then draws each recorded part block at its offset from the master. The
 * rotation axis comes from the two top corners, or from the seat's FACING when both corners are
 * the same block. The particle helpers trace outlines, circles and rider trails in world space,
 * using the same pivot and the axis constants the same way. Rider trails sit in a static map keyed
 * by entity id, so every renderer instance shares them.
 */
package pelvavan.upo.casualswing.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import pelvavan.upo.casualswing.content.entity.SwingSeatEntity;
import pelvavan.upo.casualswing.content.rope.BaseSwingRopeBlockEntity;
import pelvavan.upo.casualswing.content.rope.SwingRopeBlock;
import pelvavan.upo.casualswing.content.seat.BaseSwingSeatBlock;
import pelvavan.upo.casualswing.content.seat.MoonSwingSeatBlock;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlock;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.model.data.ModelData;

import org.joml.Vector3d;

/**
 * Generic over the rope block entity so one renderer serves any subclass; part blocks other than
 * the master draw nothing through it.
 */
public class SwingRopeRenderer<T extends BaseSwingRopeBlockEntity> implements BlockEntityRenderer<T> {

    private static final boolean DEBUG_BOUNDS = false;
    /**
     * Taken from the provider context once and used to draw every part's block model.
     */
    private final BlockRenderDispatcher blockRenderer;

    public SwingRopeRenderer(BlockEntityRendererProvider.Context context) {
        // Stored once here and reused for each part drawn in every frame.
        this.blockRenderer = context.m_173584_();
    }

    @Override
    public void m_6922_(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockPos masterPos = blockEntity.m_58899_();
        // Non-masters and masters with no recorded parts return here, so the structure is drawn
        // from one entity only.
        if (!blockEntity.isFinalMaster() || blockEntity.getSwingParts().isEmpty())
            return;

        // Both top corners are needed to pick the axis; returning before the pose stack is touched
        // leaves nothing unbalanced.
        BlockPos tl = blockEntity.getRenderTopLeft();
        BlockPos tr = blockEntity.getRenderTopRight();
        if (tl == null || tr == null)
            return;

        Level level = blockEntity.m_58904_();
        if (level == null)
            return;

        // The whole swing rotates around the top of the master block.
        float currentAngle = (float) blockEntity.getSwingAngleDegrees(partialTick);
        // The bottom-left corner may be null; resolveRotationAxis then looks under the top
        // instead.
        Axis rotationAxis = resolveRotationAxis(level, tl, tr, blockEntity.getRenderBottomLeft());

        poseStack.m_85836_();
        // Translate to the pivot, rotate, translate back: pose coordinates start at the master
        // block's corner, so (0.5, 1, 0.5) is its top centre. A part three blocks below (dy = -3)
        // has its top face centre at (0.5, -2, 0.5), so that point swings on a circle of radius 3.
        poseStack.m_252880_(0.5F, 1.0F, 0.5F);
        poseStack.m_252781_(rotationAxis.m_252977_(currentAngle));
        poseStack.m_252880_(-0.5F, -1.0F, -0.5F);

        for (BlockPos partPos : blockEntity.getSwingParts()) {
            BlockState state = level.m_8055_(partPos);

            // Render each part with INVISIBLE cleared
            BlockState renderState = state;
            // When a part's state has one of the three INVISIBLE properties, a variant with it set
            // to false is drawn; states without any of them are drawn unchanged, and the state in
            // the level is not altered.
            if (state.m_61138_(SwingRopeBlock.INVISIBLE)) {
                renderState = state.m_61124_(SwingRopeBlock.INVISIBLE, false);
            } else if (state.m_61138_(SwingSeatBlock.INVISIBLE)) {
                renderState = state.m_61124_(SwingSeatBlock.INVISIBLE, false);
            } else if (state.m_61138_(MoonSwingSeatBlock.INVISIBLE)) {
                renderState = state.m_61124_(MoonSwingSeatBlock.INVISIBLE, false);
            }

            // Integer offsets from the master, applied inside the rotated frame so all parts move
            // together; a part at (10, 60, 5) with the master at (10, 64, 5) gets (0, -4, 0).
            int dx = partPos.m_123341_() - masterPos.m_123341_();
            int dy = partPos.m_123342_() - masterPos.m_123342_();
            int dz = partPos.m_123343_() - masterPos.m_123343_();

            // This inner bracket keeps each part's translation from piling onto the next part's.
            poseStack.m_85836_();
            poseStack.m_252880_(dx, dy, dz);
            blockRenderer.renderSingleBlock(
                    renderState,
                    poseStack,
                    bufferSource,
                    packedLight,
                    packedOverlay,
                    ModelData.EMPTY,
                    null
            );
            poseStack.m_85849_();
        }

        // Closes the outer bracket opened before the rotation, handing the caller back its own
        // pose.
        poseStack.m_85849_();
    }

    // --- Debug visualisation with particles ---

    private void drawDebugBounds(T blockEntity, BlockPos masterPos, float currentAngleDeg, Axis rotationAxis) {
        // All four corners are needed for the outline; any null corner skips it.
        BlockPos tl = blockEntity.getRenderTopLeft();
        BlockPos tr = blockEntity.getRenderTopRight();
        BlockPos bl = blockEntity.getRenderBottomLeft();
        BlockPos br = blockEntity.getRenderBottomRight();
        if (tl == null || tr == null || bl == null || br == null) return;
        // Particles go into the client's level; nothing is drawn while none is loaded.
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;

        // pivot = top of the master block
        double pivotX = masterPos.m_123341_() + 0.5;
        double pivotY = masterPos.m_123342_() + 1.0;
        double pivotZ = masterPos.m_123343_() + 0.5;

        // Degrees become radians for the JOML rotation in rotateAround.
        double aRad = Math.toRadians(currentAngleDeg);

        // Rotate the four corners around the pivot
        Vec3 ptTL = rotateAround(tl.m_123341_() + 0.5, tl.m_123342_() + 0.5, tl.m_123343_() + 0.5,
                pivotX, pivotY, pivotZ, aRad, rotationAxis);
        Vec3 ptTR = rotateAround(tr.m_123341_() + 0.5, tr.m_123342_() + 0.5, tr.m_123343_() + 0.5,
                pivotX, pivotY, pivotZ, aRad, rotationAxis);
        // Bottom corners use the top face of their block (+1.0), while top corners use block
        // centres (+0.5).
        Vec3 ptBL = rotateAround(bl.m_123341_() + 0.5, bl.m_123342_() + 1.0, bl.m_123343_() + 0.5,
                pivotX, pivotY, pivotZ, aRad, rotationAxis);
        Vec3 ptBR = rotateAround(br.m_123341_() + 0.5, br.m_123342_() + 1.0, br.m_123343_() + 0.5,
                pivotX, pivotY, pivotZ, aRad, rotationAxis);

        // 4 辺
        drawParticleLine(mc.f_91073_, ptTL, ptTR, ParticleTypes.f_123810_);
        drawParticleLine(mc.f_91073_, ptTR, ptBR, ParticleTypes.f_123810_);
        drawParticleLine(mc.f_91073_, ptBR, ptBL, ParticleTypes.f_123810_);
        drawParticleLine(mc.f_91073_, ptBL, ptTL, ParticleTypes.f_123810_);
    }

    // Draws a trail of the last 80 interpolated positions of each rider, plus a few jittered particles at the current position.
    private void drawRiderActualPositions(Level level, T blockEntity, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        // Seat entities are searched in the render bounding box grown by 16 blocks on every side.
        List<SwingSeatEntity> seats = level.m_45976_(SwingSeatEntity.class,
                blockEntity.getRenderBoundingBox().m_82400_(16.0));
        for (SwingSeatEntity seat : seats) {
            for (Entity rider : seat.m_20197_()) {
                double rx = Mth.m_14139_(partialTick, rider.f_19854_, rider.m_20185_());
                double ry = Mth.m_14139_(partialTick, rider.f_19855_, rider.m_20186_());
                double rz = Mth.m_14139_(partialTick, rider.f_19856_, rider.m_20189_());
                // One deque per rider entity id, created empty the first time that rider is seen.
                ArrayDeque<double[]> trail = RIDER_TRAILS.computeIfAbsent(
                        rider.m_19879_(), k -> new ArrayDeque<>());
                trail.addLast(new double[]{rx, ry, rz});
                while (trail.size() > 80) trail.removeFirst();
                // Every stored point spawns a particle on each call, up to 80 per rider.
                for (double[] pos : trail) {
                    level.m_7106_(ParticleTypes.f_123748_,
                            pos[0], pos[1], pos[2], 0.0, 0.0, 0.0);
                }
                // Three extra particles at the current point, each offset in X and Z by (r - 0.5)
                // * 0.15 for a random r; r = 0.9 gives +0.06.
                for (int i = 0; i < 3; i++) {
                    level.m_7106_(ParticleTypes.f_123748_,
                            rx + (mc.f_91073_.f_46441_.m_188500_() - 0.5) * 0.15,
                            ry,
                            rz + (mc.f_91073_.f_46441_.m_188500_() - 0.5) * 0.15,
                            0.0, 0.0, 0.0);
                }
            }
        }
    }

    /**
     * Static and concurrent, so every renderer instance shares one set of trails keyed by entity
     * id.
     */
    private static final Map<Integer, ArrayDeque<double[]>> RIDER_TRAILS = new ConcurrentHashMap<>();

    private void drawDebugCircles(T blockEntity, Level level, BlockPos masterPos,
                                  float currentAngleDeg, Axis rotationAxis) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        // 1. Circle of the seat around the top of the master block
        BlockPos bottomLeft = blockEntity.getRenderBottomLeft();
        // The seat circle is measured to the bottom-left block, so without it nothing is drawn.
        if (bottomLeft == null) return;
        double sPivotX = masterPos.m_123341_() + 0.5;
        double sPivotY = masterPos.m_123342_() + 1.0;
        double sPivotZ = masterPos.m_123343_() + 0.5;
        double seatX = bottomLeft.m_123341_() + 0.5;
        double seatY = bottomLeft.m_123342_() + 1.0;
        double seatZ = bottomLeft.m_123343_() + 0.5;
        // Distance from the pivot to the top face centre of the bottom-left block; with that block
        // four below the master in the same column the radius is 4.
        double swingR = Math.sqrt(
                (seatX - sPivotX) * (seatX - sPivotX) +
                (seatY - sPivotY) * (seatY - sPivotY) +
                (seatZ - sPivotZ) * (seatZ - sPivotZ));
        // Drawn with the same axis as the render, so the circle lies in the plane the swing moves
        // in.
        drawArc(mc.f_91073_, sPivotX, sPivotY, sPivotZ, swingR, rotationAxis,
                ParticleTypes.f_123810_);

        // 2. Circle of each seat entity around its own pivot
        List<SwingSeatEntity> seats = level.m_45976_(SwingSeatEntity.class,
                blockEntity.getRenderBoundingBox().m_82400_(16.0));
        for (SwingSeatEntity seat : seats) {
            double[] pivot = seat.getPivot();
            double[] origin = seat.getOriginVec();
            // Seats without a pivot or origin vector are skipped for both their circle and their
            // trajectory.
            if (pivot == null || origin == null) continue;
            double rdx = origin[0] - pivot[0];
            double rdy = origin[1] - pivot[1];
            double rdz = origin[2] - pivot[2];
            // Radius of the seat's own circle: the distance from its pivot to its origin.
            double riderR = Math.sqrt(rdx * rdx + rdy * rdy + rdz * rdz);

            drawArc(mc.f_91073_, pivot[0], pivot[1], pivot[2], riderR, rotationAxis,
                    ParticleTypes.f_123744_);

            // 3. Path of the seat point shifted along its rotated up vector
            drawRiderModelTrajectory(mc.f_91073_, seat, rotationAxis);
        }
    }

    /**
     * Traces one full turn of the seat origin around the seat pivot, each point pushed half a
     * block against the rotated up vector, and joins the points with particle lines.
     */
    private static void drawRiderModelTrajectory(Level level,
                                                 SwingSeatEntity seat,
                                                 Axis rotationAxis) {
        double[] pivot = seat.getPivot();
        double[] origin = seat.getOriginVec();
        if (pivot == null || origin == null) return;

        // At angle 0 the up vector is (0, 1, 0), so the traced point sits 0.5 below the rotated
        // origin.
        double upOffset = -0.5;  // offset along the rotated up direction
        // The loop runs i = 0 to 96, giving 97 points; the last equals the first, so the path
        // closes.
        int steps = 96;
        double prevX = 0, prevY = 0, prevZ = 0;
        for (int i = 0; i <= steps; i++) {
            double angle = 2 * Math.PI * i / steps;

            // Rotate the origin around the pivot
            Vector3d rel = new Vector3d(
                    origin[0] - pivot[0], origin[1] - pivot[1], origin[2] - pivot[2]);
            // The offset is rebuilt from the unrotated origin each step, so rotations do not
            // compound.
            if (rotationAxis == Axis.f_252529_) rel.rotateX(angle);
            else rel.rotateZ(angle);
            double baseX = pivot[0] + rel.x;
            double baseY = pivot[1] + rel.y;
            double baseZ = pivot[2] + rel.z;

            Vector3d up = new Vector3d(0, 1, 0);
            if (rotationAxis == Axis.f_252529_) up.rotateX(angle);
            else up.rotateZ(angle);
            double px = baseX + up.x * upOffset;
            double py = baseY + up.y * upOffset;
            double pz = baseZ + up.z * upOffset;

            // The first point only seeds the previous position; lines start from the second point.
            if (i > 0) {
                drawParticleLine(level, new Vec3(prevX, prevY, prevZ), new Vec3(px, py, pz),
                        ParticleTypes.f_123771_);
            }
            prevX = px;
            prevY = py;
            prevZ = pz;
        }
    }

    // Full circle of the given radius around (cx, cy, cz) in the swing plane, with a particle at the centre.
    private static void drawArc(Level level, double cx, double cy, double cz,
                                double radius, Axis rotationAxis, ParticleOptions particle) {
        // 64 chords make up the circle; neighbouring chords each spawn their shared endpoint.
        int n = 64;
        for (int i = 0; i < n; i++) {
            double t1 = 2.0 * Math.PI * i / n;
            double t2 = 2.0 * Math.PI * (i + 1) / n;
            Vec3 p1 = circlePoint(cx, cy, cz, radius, t1, rotationAxis);
            Vec3 p2 = circlePoint(cx, cy, cz, radius, t2, rotationAxis);
            drawParticleLine(level, p1, p2, particle);
        }
        // A particle at the centre marks the pivot itself.
        level.m_7106_(ParticleTypes.f_123744_, cx, cy, cz, 0, 0, 0);
    }

    /**
     * At t = 0 the point lies radius above the centre for the X-axis case and radius along +X
     * otherwise.
     */
    private static Vec3 circlePoint(double cx, double cy, double cz, double radius,
                                    double t, Axis rotationAxis) {
        if (rotationAxis == Axis.f_252529_) {
            // X 軸回転：rope は YZ 平面で揺れる → 円は YZ 平面に作成
            return new Vec3(cx, cy + radius * Math.cos(t), cz + radius * Math.sin(t));
        } else {
            // Z 軸回転：rope は XY 平面で揺れる → 円は XY 平面に作成
            return new Vec3(cx + radius * Math.cos(t), cy + radius * Math.sin(t), cz);
        }
    }

    /**
     * The same translate-rotate-translate sequence as the pose stack, applied to one world point
     * with JOML.
     */
    private static Vec3 rotateAround(double ox, double oy, double oz,
                                     double cx, double cy, double cz,
                                     double aRad, Axis rotationAxis) {
        Vector3d v = new Vector3d(ox - cx, oy - cy, oz - cz);
        if (rotationAxis == Axis.f_252529_) {
            v.rotateX(aRad);
        } else {
            v.rotateZ(aRad);
        }
        return new Vec3(cx + v.x, cy + v.y, cz + v.z);
    }

    /**
     * Particles are spaced about 0.25 blocks apart and include both ends.
     */
    private static void drawParticleLine(Level level, Vec3 from, Vec3 to, ParticleOptions particle) {
        double dx = to.f_82479_ - from.f_82479_;
        double dy = to.f_82480_ - from.f_82480_;
        double dz = to.f_82481_ - from.f_82481_;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Truncation shortens lines: length 1.1 gives 4 steps, so the spacing becomes 0.275.
        int steps = (int) (len * 4); // 0.25 ブロック間隔
        for (int i = 0; i <= steps; i++) {
            // Lines shorter than 0.25 have zero steps; the guard avoids dividing by zero and
            // spawns one particle at the start.
            double t = steps == 0 ? 0 : (double) i / steps;
            level.m_7106_(particle,
                    from.f_82479_ + dx * t,
                    from.f_82480_ + dy * t,
                    from.f_82481_ + dz * t,
                    0, 0, 0);
        }
    }

    /**
     * Picks the swing rotation axis.
     * If the two top positions are the same block, the axis follows the FACING of the seat below
     * (or of the block under the top if no bottom position is known).
     * Otherwise it depends on whether the two tops differ in X.
     */
    private Axis resolveRotationAxis(Level level, BlockPos tl, BlockPos tr, BlockPos bottomLeft) {
        // Two equal top positions mean a single top column, so the corners give no direction.
        if (tl.equals(tr)) {
            // Single-top structure
            BlockPos seatPos = (bottomLeft != null) ? bottomLeft : tl.m_7495_();
            BlockState seatState = level.m_8055_(seatPos);
            if (seatState.m_61138_(BaseSwingSeatBlock.FACING)) {
                Direction facing = seatState.m_61143_(BaseSwingSeatBlock.FACING);
                // Facing along X yields Z-axis rotation, which moves the seat in the XY plane,
                // along its facing; other facings yield X-axis rotation.
                return (facing.m_122434_() == Direction.Axis.X) ? Axis.f_252403_ : Axis.f_252529_;
            }
            return Axis.f_252529_; // no FACING: X-axis rotation
        }
        // Tops differ in X → X-axis rotation, otherwise Z-axis rotation
        boolean isAlongX = tl.m_123341_() != tr.m_123341_();
        return isAlongX ? Axis.f_252529_ : Axis.f_252403_;
    }
}

/*
 * Makes a horizontal seat that joins same-facing seats beside it into a bench. Each block works
 * out from its two side neighbours whether it is a lone seat, a left end, a right end or a middle
 * piece, both at placement and whenever a side neighbour changes. That part, together with FACING,
 * picks a collision shape from the profile given to the constructor and shifts an end seat's rider
 * half a block toward its neighbour. After placement, the server walks along each horizontal
 * direction to the end of the run of seats and asks any rope entity above that end to form the
 * swing.
 */
package pelvavan.upo.casualswing.content.seat;

import pelvavan.upo.casualswing.content.rope.SwingRopeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SwingSeatBlock extends BaseSwingSeatBlock {

    // ── Part ─────────────────────────────────────────────────────────────────

    public enum SeatPart implements StringRepresentable {
        LEFT("left"),
        MIDDLE("middle"),
        RIGHT("right"),
        SINGLE("single");

        private final String name;
        SeatPart(String name) { this.name = name; }
        @Override public String m_7912_() { return name; }
    }

    // ── Properties ───────────────────────────────────────────────────────────
    public static final BooleanProperty     INVISIBLE = BooleanProperty.m_61465_("invisible");
    /**
     * PART is always recomputed from the neighbours, so its stored value follows the surrounding
     * blocks, not the placer.
     */
    public static final EnumProperty<SeatPart> PART   = EnumProperty.m_61587_("part", SeatPart.class);

    // ── Profile ──────────────────────────────────────────────────────────────
    private final SwingSeatProfile profile;

    // ── Constructor ──────────────────────────────────────────────────────────

    public SwingSeatBlock(SwingSeatProfile profile, BlockBehaviour.Properties properties) {
        super(properties);
        // Shapes and the seat offset all come from this profile, so blocks built with different
        // profiles differ only in those values.
        this.profile = profile;
        m_49959_(
                f_49792_.m_61090_()
                        .m_61124_(FACING,    Direction.NORTH)
                        .m_61124_(INVISIBLE, false)
                        .m_61124_(PART,      SeatPart.SINGLE)
        );
    }

    // ── BlockState定義 ────────────────────────────────────────────────────────

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, INVISIBLE, PART);
    }

    public SwingSeatProfile profile() { return profile; }

    // ── 配置時 ───────────────────────────────────────────────────────────────

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {

        // PART is worked out for the new FACING before the state is returned, so a seat placed
        // beside a same-facing one joins it at once. The neighbour's own PART then changes through
        // its update.
        BlockState state = m_49966_()
                .m_61124_(FACING, ctx.m_8125_().m_122424_());
        // PART は左右の隣接座席から決定
        return state.m_61124_(PART, resolvePart(state, ctx.m_43725_(), ctx.m_8083_()));
    }

    // ── updateShape ───────────────────────────────────────────────────────────

    @Override
    public BlockState m_7417_(
            BlockState state, Direction dir, BlockState neighbor,
            LevelAccessor level, BlockPos pos, BlockPos neighborPos) {

        // INVISIBLE は updateShape をスキップ
        if (state.m_61143_(INVISIBLE)) return state;

        Direction facing = state.m_61143_(FACING);
        // Only the two side cells, relative to FACING, can change PART; changes in front, behind,
        // above or below go to the parent.
        if (dir != facing.m_122428_() && dir != facing.m_122427_())
            return super.m_7417_(state, dir, neighbor, level, pos, neighborPos);

        // The sides are re-read from the level rather than taken from the neighbour state passed
        // in, so both sides are judged afresh.
        return state.m_61124_(PART, resolvePart(state, level, pos));
    }

    // ── PART 解決 ─────────────────────────────────────────────────────────────

    private SeatPart resolvePart(BlockState state, LevelAccessor level, BlockPos pos) {
        Direction facing      = state.m_61143_(FACING);
        boolean   hasLeftSeat = isConnectingSeat(level, pos.m_121945_(facing.m_122428_()), facing);
        boolean   hasRightSeat= isConnectingSeat(level, pos.m_121945_(facing.m_122427_()),        facing);

        // A seat with a joined seat on its left is the right end, and the reverse. In a row of
        // three same-facing seats, the two ends become RIGHT and LEFT and the centre becomes
        // MIDDLE.
        if (hasLeftSeat && hasRightSeat) return SeatPart.MIDDLE;
        if (hasLeftSeat)                 return SeatPart.RIGHT;
        if (hasRightSeat)                return SeatPart.LEFT;
        return SeatPart.SINGLE;
    }

    private boolean isConnectingSeat(LevelAccessor level,
                                     BlockPos pos, Direction facing) {
        BlockState s = level.m_8055_(pos);
        // Only other SwingSeatBlock instances with the same FACING join, so seats turned another
        // way and MoonSwingSeatBlock seats stay apart.
        return s.m_60734_() instanceof SwingSeatBlock && s.m_61143_(FACING) == facing;
    }

    // ── 形状 ─────────────────────────────────────────────────────────────────

    @Override
    public VoxelShape m_5940_(
            BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {

        Direction      facing = state.m_61143_(FACING);
        SeatPart       part   = state.m_61143_(PART);

        // The profile holds shapes per world axis, while LEFT and RIGHT are relative to FACING, so
        // turning a seat round swaps them. A LEFT seat facing EAST uses xLeft but one facing WEST
        // uses xRight, and SOUTH versus NORTH works the same way on the Z axis.
        if (facing.m_122434_() == Direction.Axis.X) {
            return switch (part) {
                case SINGLE -> profile.xSingle();
                case LEFT   -> facing == Direction.EAST ? profile.xLeft()  : profile.xRight();
                case RIGHT  -> facing == Direction.EAST ? profile.xRight() : profile.xLeft();
                case MIDDLE -> profile.xMiddle();
            };
        } else {
            return switch (part) {
                case SINGLE -> profile.zSingle();
                case LEFT   -> facing == Direction.SOUTH ? profile.zLeft()  : profile.zRight();
                case RIGHT  -> facing == Direction.SOUTH ? profile.zRight() : profile.zLeft();
                case MIDDLE -> profile.zMiddle();
            };
        }
    }

    // ── レンダリング ──────────────────────────────────────────────────────────

    @Override
    public RenderShape m_7514_(BlockState state) {
        return state.m_61143_(INVISIBLE) ? RenderShape.INVISIBLE : RenderShape.MODEL;
    }

    // ── getSeatOffset ─────────────────────────────────────────────────────────

    @Override
    public double getSeatOffset()  { return profile.seatOffset(); }

    @Override
    public Vec3 getPassengerOffset(BlockState state) {

        Direction facing = state.m_61143_(FACING);

        double offset = 0.5D;

        // An end seat moves its rider half a block toward its one neighbour, using that side
        // direction's X and Z steps. LEFT moves toward the side where resolvePart looks for the
        // right seat, and RIGHT toward the left side; MIDDLE and SINGLE keep the rider at the
        // centre.
        return switch (state.m_61143_(PART)) {
            case LEFT   -> new Vec3(facing.m_122427_().m_122429_() * offset, 0, facing.m_122427_().m_122431_() * offset);
            case RIGHT  -> new Vec3(facing.m_122428_().m_122429_() * offset, 0, facing.m_122428_().m_122431_() * offset);
            default     -> Vec3.f_82478_;
        };
    }


    // ── 設置完了時 ────────────────────────────────────────────────────────────

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
                            @Nullable LivingEntity placer, ItemStack stack) {
        // The parent's placement handling runs before the rope search.
        super.m_6402_(level, pos, state, placer, stack);

        if (!level.f_46443_) {
            for (Direction dir : new Direction[]{
                    Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.NORTH
            }) {
                BlockPos cursor = pos;
                // The walk passes over adjoining seat blocks of any facing, up to 32 steps. The
                // cursor ends on the last seat found, or stays on pos when the next cell holds no
                // seat.
                for (int i = 0; i < 32; i++) {
                    BlockPos next = cursor.m_121945_(dir);
                    if (!(level.m_8055_(next).m_60734_() instanceof SwingSeatBlock)) break;
                    cursor = next;
                }
                // The rope is expected directly above one end of the run. With no seat beside pos,
                // the cell above the new seat itself is checked, so that cell may be tried up to
                // four times.
                BlockPos ropePos = cursor.m_7494_();
                if (level.m_7702_(ropePos) instanceof SwingRopeBlockEntity be) {
                    be.tryFormStructure();
                }
            }
        }
    }



    // ── BlockEntity ───────────────────────────────────────────────────────────

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SwingSeatBlockEntity(pos, state);
    }

}

/*
 * Keeps a two-block-tall swing seat together as a pair. Placement picks which half the clicked
 * cell becomes. The completion hook then places the partner half and re-forms the swing through
 * the rope entity above the pair. The neighbour update turns a half to air once its partner is
 * gone. Right-clicking the upper half is handled as if the lower half were clicked. Each half gets
 * a slab 3/16 of a block thick, and the top of the lower slab matches the seat surface height
 * returned for riders.
 */
package pelvavan.upo.casualswing.content.seat;

import pelvavan.upo.casualswing.content.rope.SwingRopeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class MoonSwingSeatBlock extends BaseSwingSeatBlock {

    /**
     * FACING is chosen at placement and copied into the partner half, so both halves always share
     * it.
     */
    public static final DirectionProperty FACING    = BlockStateProperties.f_61374_;
    /**
     * When true, this turns off model rendering and the neighbour checks in the shape update.
     */
    public static final BooleanProperty   INVISIBLE = BooleanProperty.m_61465_("invisible");
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    /**
     * Both slabs are 3 units of 16 thick: the upper half's sits at the top of its cell and the
     * lower half's at the bottom, so the lower one's top is at 3/16, the value getSeatSurfaceY
     * returns.
     */
    private static final VoxelShape SHAPE_UP   = Block.m_49796_(0, 13, 0, 16, 16, 16);
    private static final VoxelShape SHAPE_DOWN = Block.m_49796_(0,  0, 0, 16,  3, 16);

    public MoonSwingSeatBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is a visible, north-facing lower half; placement overrides FACING and
        // HALF.
        m_49959_(
                f_49792_.m_61090_()
                        .m_61124_(FACING,    Direction.NORTH)
                        .m_61124_(INVISIBLE, false)
                        .m_61124_(HALF,      DoubleBlockHalf.LOWER)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, INVISIBLE, HALF);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockPos pos   = ctx.m_8083_();
        Level    level = ctx.m_43725_();
        Direction face = ctx.m_43719_();

        // FACING is the reverse of the horizontal direction the placement context reports.
        BlockState state = m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());

        // 下面クリック → 自分が上半分（下の段が置換可能である必要あり）
        if (face == Direction.DOWN) {
            // The y check keeps the lower partner inside the world, since at the lowest buildable
            // y there is no cell below for it.
            if (pos.m_123342_() > level.m_141937_() &&
                    level.m_8055_(pos.m_7495_()).m_60629_(ctx)) {
                return state.m_61124_(HALF, DoubleBlockHalf.UPPER);
            }
        } else {
            // それ以外 → 自分が下半分（上の段が置換可能である必要あり）
            if (pos.m_123342_() < level.m_151558_() - 1 &&
                    level.m_8055_(pos.m_7494_()).m_60629_(ctx)) {
                // Reached only when y is less than the level's height bound minus 1 and the cell
                // above is replaceable; with a bound of 320, a lower half can go at y 318 at most.
                return state.m_61124_(HALF, DoubleBlockHalf.LOWER);
            }
        }
        // Null refuses the placement when the partner cell is blocked or out of range, so a lone
        // half is never placed.
        return null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
                            @Nullable LivingEntity placer, ItemStack stack) {

        DoubleBlockHalf half = state.m_61143_(HALF);

        // Partner placement and rope handling run only on the server side, so they happen once per
        // placement.
        if (!level.f_46443_) {
            // もう1段分のブロックを配置
            if (half == DoubleBlockHalf.UPPER) {
                // 自分が上半分 → 下に下半分を配置
                level.m_7731_(pos.m_7495_(), state.m_61124_(HALF, DoubleBlockHalf.LOWER), 3);
            } else {
                // 自分が下半分 → 上に上半分を配置
                level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
            }

            // The rope is looked for directly above the upper half, which is one cell up from an
            // upper half and two cells up from a lower half.
            BlockPos ropePos;

            if (half == DoubleBlockHalf.UPPER) {
                // 自分が上半分 → ロープは1段上
                ropePos = pos.m_7494_();
            } else {
                // 自分が下半分 → ロープは2段上
                ropePos = pos.m_7494_().m_7494_();
            }

            if(level.m_7702_(ropePos) instanceof SwingRopeBlockEntity be) {
                // The rope's neighbour update may have formed the swing before this other half was there
                be.disbandStructure();
                // Disbanding first makes the re-form start from nothing, so the structure is
                // rebuilt with both halves present.
                be.tryFormStructure();
            }
        }
    }

    /**
     * A lower half watches only the cell above it and an upper half only the cell below it; other
     * directions go to the parent unchanged.
     */
    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState,
                                  LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Invisible Blockの場合は更新しない
        if (state.m_61143_(INVISIBLE)) return state;

        DoubleBlockHalf half = state.m_61143_(HALF);

        // 自分が下半分でUP側、または上半分でDOWN側の隣が消えたか同じ半分の場合 → 自分も消える
        boolean isVerticalNeighbor = dir.m_122434_() == Direction.Axis.Y
                && ((half == DoubleBlockHalf.LOWER) == (dir == Direction.UP));

        if (isVerticalNeighbor) {
            // The partner counts as missing when that cell holds another block or this block with
            // the same HALF. For example, a lower half at y 64 turns to air if y 65 becomes stone,
            // and also if it finds another lower half there.
            boolean isPartnerMissing = !neighborState.m_60713_(this)
                    || neighborState.m_61143_(HALF) == half;
            if (isPartnerMissing) {
                return Blocks.f_50016_.m_49966_();
            }
        }

        return super.m_7417_(state, dir, neighborState, level, pos, neighborPos);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        // 上半分を右クリックした場合、下半分に処理を委譲
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            BlockState lower = level.m_8055_(pos.m_7495_());
            // Passing the lower half's state and position means a click on either half is handled
            // against the same cell.
            return super.m_6227_(lower, level, pos.m_7495_(), player, hand, hit);
        }
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Only breaking a lower half clears its upper half here. Breaking an upper half needs no
        // step, because the lower half's neighbour update then finds no partner above it and turns
        // to air.
        if (!level.f_46443_ && state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
            // 下半分を壊したら上半分も消す
            BlockPos upperPos = pos.m_7494_();
            BlockState upperState = level.m_8055_(upperPos);
            // This check keeps an unrelated block above the seat from being removed.
            if (upperState.m_60713_(this)
                    && upperState.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
                level.m_7731_(upperPos,
                        Blocks.f_50016_.m_49966_(),
                        35);
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public VoxelShape m_5940_(BlockState state,
                                                               BlockGetter world, BlockPos pos,
                                                               CollisionContext ctx) {
        return state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? SHAPE_UP : SHAPE_DOWN;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // INVISIBLE only hides the model; the shape above is returned either way.
        return state.m_61143_(INVISIBLE) ? RenderShape.INVISIBLE : RenderShape.MODEL;
    }

    @Override
    public double getSeatOffset() { return -0.1D; }

    /**
     * The value is the same for every state, whichever half is passed.
     */
    @Override
    public double getSeatSurfaceY(BlockState state) { return 3D / 16D; }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SwingSeatBlockEntity(pos, state);
    }
}

/*
 * Builds a swing structure from vertical rope columns and the seat blocks below them, and takes it
 * apart again, on the server side only. tryFormStructure gathers the rope column through the given
 * entity and checks the block that ends its upward run. It then branches on the seat type under
 * the lowest rope: tryFormDouble handles SwingSeatBlock rows hung from two ropes, and
 * tryFormSingle handles MoonSwingSeatBlock stacks. Both end in setupMaster, which makes one rope
 * entity the master, stores the part list and render corners on it, sets INVISIBLE on parts that
 * have it, and points each part entity at the master position. disbandStructure reverses this from
 * any part by routing to the master.
 */
package pelvavan.upo.casualswing.util;

import pelvavan.upo.casualswing.content.rope.BaseSwingRopeBlockEntity;
import pelvavan.upo.casualswing.content.rope.SwingRopeBlock;
import pelvavan.upo.casualswing.content.seat.BaseSwingSeatBlock;
import pelvavan.upo.casualswing.content.seat.MoonSwingSeatBlock;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlock;
import pelvavan.upo.casualswing.content.seat.SwingSeatBlockEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class SwingStructureManager {
    /**
     * Caps on how far the rope and seat scans walk, so every search ends.
     */
    private static final int MAX_ROPE_SCAN = 64;
    private static final int MAX_HORIZONTAL_SCAN = 16;

    private SwingStructureManager() {
    }

    /**
     * Returns true only when a structure was formed. It returns false on a null level, when
     * level.f_46443_ is set, or when this rope already belongs to a structure.
     */
    public static boolean tryFormStructure(BaseSwingRopeBlockEntity entity) {
        Level level = entity.m_58904_();
        if (level == null || level.f_46443_ || entity.getFinalMasterPos() != null) return false;

        List<BlockPos> parts = new ArrayList<>();
        BlockPos currentPos = entity.m_58899_();
        BlockPos localTopPos = currentPos;
        boolean hasValidSupport = false;

        // Walks from the entity itself (offset 0) along m_6630_; each rope found is recorded and
        // the last one becomes localTopPos. The first non-rope block ends the walk and must pass
        // m_60783_ for Direction.DOWN, or nothing forms. If all 65 checked positions are ropes,
        // the loop exits without meeting a support and the column is rejected.
        for (int offset = 0; offset <= MAX_ROPE_SCAN; offset++) {
            BlockPos checkPos = currentPos.m_6630_(offset);
            BlockState checkState = level.m_8055_(checkPos);
            if (checkState.m_60734_() instanceof SwingRopeBlock) {
                localTopPos = checkPos;
                if (!parts.contains(checkPos)) parts.add(checkPos);
            } else {
                if (checkState.m_60783_(level, checkPos, Direction.DOWN)) {
                    hasValidSupport = true;
                }
                break;
            }
        }
        if (!hasValidSupport) return false;

        // Starts at 1 because offset 0 was already added above; bottomRopePos stays the entity's
        // own position if no rope follows in this direction.
        BlockPos bottomRopePos = currentPos;
        for (int downOffset = 1; downOffset <= MAX_ROPE_SCAN; downOffset++) {
            BlockPos checkDown = currentPos.m_6625_(downOffset);
            if (!(level.m_8055_(checkDown).m_60734_() instanceof SwingRopeBlock)) break;
            bottomRopePos = checkDown;
            if (!parts.contains(checkDown)) parts.add(checkDown);
        }

        // The block after the lowest rope decides the kind of swing; any other block returns
        // false.
        BlockPos seatPos = bottomRopePos.m_7495_();
        BlockState seatState = level.m_8055_(seatPos);

        if (seatState.m_60734_() instanceof SwingSeatBlock) {
            return tryFormDouble(level, entity, parts, localTopPos, seatPos, seatState);
        } else if (seatState.m_60734_() instanceof MoonSwingSeatBlock) {
            return tryFormSingle(level, entity, parts, localTopPos, seatPos);
        }
        return false;
    }

    /**
     * Tries the m_122427_ side of the seat's FACING first, then the m_122428_ side, looking for a
     * row of seats with the same FACING. The row ends at the first seat beneath a rope column
     * whose supported top has the same Y as localTopPos. Seats already tied to a master end the
     * row. For example, if the seat two blocks over carries such a column, tempSeats holds three
     * seats.
     */
    private static boolean tryFormDouble(Level level, BaseSwingRopeBlockEntity entity, List<BlockPos> parts,
                                         BlockPos localTopPos, BlockPos seatPos, BlockState seatState) {
        Direction facing = seatState.m_61143_(BaseSwingSeatBlock.FACING);
        for (Direction dir : new Direction[]{facing.m_122427_(), facing.m_122428_()}) {
            List<BlockPos> tempSeats = new ArrayList<>();
            // 包括初始座位在内的空间检查
            tempSeats.add(seatPos);
            for (int dist = 1; dist <= MAX_HORIZONTAL_SCAN; dist++) {
                BlockPos currentSeatPos = seatPos.m_5484_(dir, dist);
                BlockState nextSeat = level.m_8055_(currentSeatPos);
                if (!(nextSeat.m_60734_() instanceof SwingSeatBlock) || nextSeat.m_61143_(BaseSwingSeatBlock.FACING) != facing)
                    break;
                // A seat with no SwingSeatBlockEntity is still accepted; only a set master
                // position stops the row.
                if (!(level.m_7702_(currentSeatPos) instanceof SwingSeatBlockEntity seat) || seat.getMasterPos() == null) {
                    tempSeats.add(currentSeatPos);
                } else {
                    break;
                }

                // Every seat in the row is tested as the far end. The first one carrying a
                // qualifying rope column closes the structure, while seats before it without one
                // stay in the row.
                BlockPos checkRopePos = currentSeatPos.m_7494_();
                if (level.m_8055_(checkRopePos).m_60734_() instanceof SwingRopeBlock) {
                    BlockPos oppTopPos = checkRopePos;
                    boolean oppHasSupport = false;
                    List<BlockPos> tempOppRopes = new ArrayList<>();

                    for (int offset = 0; offset <= MAX_ROPE_SCAN; offset++) {
                        BlockPos checkUp = checkRopePos.m_6630_(offset);
                        BlockState upState = level.m_8055_(checkUp);
                        if (upState.m_60734_() instanceof SwingRopeBlock) {
                            oppTopPos = checkUp;
                            tempOppRopes.add(checkUp);
                        } else {
                            if (upState.m_60783_(level, checkUp, Direction.DOWN)) oppHasSupport = true;
                            break;
                        }
                    }

                    // 必须顶端 Y 高度一致才能成立矩形
                    if (oppHasSupport && oppTopPos.m_123342_() == localTopPos.m_123342_()) {
                        // If the far rope is already in a structure, the whole attempt ends rather
                        // than trying the other side.
                        if (level.m_7702_(checkRopePos) instanceof BaseSwingRopeBlockEntity opp && opp.getFinalMasterPos() != null)
                            return false;
                        // Both tops share Y, so BlockPos.compareTo decides the master by X and Z
                        // alone. The choice therefore does not depend on which of the two ropes
                        // began the search.
                        BlockPos targetMasterPos = (oppTopPos.compareTo(localTopPos) > 0) ? oppTopPos : localTopPos;

                        // 稳定四角顺序：TL/TR 总是来自当前 rope 与对面 rope，且按彻底的几何永远定死。
                        BlockPos renderTL = targetMasterPos.equals(oppTopPos) ? oppTopPos : localTopPos;
                        BlockPos renderTR = targetMasterPos.equals(oppTopPos) ? localTopPos : oppTopPos;

                        // parts is extended only once a match is found, so rows that fail leave it
                        // holding just the ropes gathered by tryFormStructure.
                        parts.addAll(tempSeats);
                        parts.addAll(tempOppRopes);

                        // Bottom corners take X and Z from the matching top corners and Y from the
                        // starting and closing seats.
                        if (level.m_7702_(targetMasterPos) instanceof BaseSwingRopeBlockEntity master) {
                            setupMaster(level, master, targetMasterPos, parts,
                                    renderTL, renderTR,
                                    new BlockPos(renderTL.m_123341_(), seatPos.m_123342_(), renderTL.m_123343_()),
                                    new BlockPos(renderTR.m_123341_(), currentSeatPos.m_123342_(), renderTR.m_123343_()),
                                    BaseSwingRopeBlockEntity.SwingType.DOUBLE);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Collects the seat plus each BaseSwingSeatBlock that directly continues along m_7495_, so the
     * last list entry is the end seat. That seat serves as both bottom corners, and localTopPos as
     * both top corners.
     */
    private static boolean tryFormSingle(Level level, BaseSwingRopeBlockEntity entity, List<BlockPos> parts,
                                         BlockPos localTopPos, BlockPos seatPos) {
        parts.add(seatPos);
        BlockPos lowerSeatPos = seatPos.m_7495_();
        while (level.m_8055_(lowerSeatPos).m_60734_() instanceof BaseSwingSeatBlock) {
            parts.add(lowerSeatPos);
            lowerSeatPos = lowerSeatPos.m_7495_();
        }

        BlockPos lowestSeatPos = parts.get(parts.size() - 1);
        if (level.m_7702_(localTopPos) instanceof BaseSwingRopeBlockEntity master) {
            setupMaster(level, master, localTopPos, parts,
                    localTopPos, localTopPos,
                    lowestSeatPos, lowestSeatPos,
                    BaseSwingRopeBlockEntity.SwingType.SINGLE);
            return true;
        }
        return false;
    }

    /**
     * Records each part's state before anything changes, so the final notifications can pass old
     * and new states. The master is configured first; then each part is hidden and linked, and
     * seats get their PART recomputed from neighbours in parts.
     */
    private static void setupMaster(Level level, BaseSwingRopeBlockEntity master, BlockPos masterPos, List<BlockPos> parts,
                                    BlockPos renderTL, BlockPos renderTR, BlockPos renderBL, BlockPos renderBR,
                                    BaseSwingRopeBlockEntity.SwingType type) {
        Map<BlockPos, BlockState> oldStates = new HashMap<>();
        for (BlockPos p : parts) oldStates.put(p, level.m_8055_(p));

        master.setFinalMaster(true);
        master.setFinalMasterPos(masterPos);
        master.swingType = type;
        master.getSwingParts().clear();
        master.getSwingParts().addAll(parts);
        master.setRenderCorners(renderTL, renderTR, renderBL, renderBR);

        for (BlockPos part : parts) {
            BlockState partState = level.m_8055_(part);
            // Blocks whose state lacks the INVISIBLE property keep their state but are still
            // linked to the master below.
            if (partState.m_60734_() instanceof SwingRopeBlock && partState.m_61138_(SwingRopeBlock.INVISIBLE)) {
                level.m_7731_(part, partState.m_61124_(SwingRopeBlock.INVISIBLE, true), 2);
            } else if (partState.m_60734_() instanceof SwingSeatBlock && partState.m_61138_(SwingSeatBlock.INVISIBLE)) {
                BlockState hidden = computeSeatPart(level, part, parts, partState).m_61124_(SwingSeatBlock.INVISIBLE, true);
                level.m_7731_(part, hidden, 2);
            } else if (partState.m_60734_() instanceof MoonSwingSeatBlock && partState.m_61138_(MoonSwingSeatBlock.INVISIBLE)) {
                level.m_7731_(part, partState.m_61124_(MoonSwingSeatBlock.INVISIBLE, true), 2);
            }

            if (level.m_7702_(part) instanceof BaseSwingRopeBlockEntity slaveRope) {
                slaveRope.setFinalMasterPos(masterPos);
                // Only the rope at masterPos keeps the final-master flag; every other rope part
                // has it set to false.
                if (!part.equals(masterPos)) {
                    slaveRope.setFinalMaster(false);
                }
            } else if (level.m_7702_(part) instanceof SwingSeatBlockEntity slaveSeat) {
                slaveSeat.setMasterPos(masterPos);
            }
        }

        // The master is notified here and again inside the loop, since it is in parts for both
        // swing kinds.
        level.m_7260_(masterPos, oldStates.get(masterPos), level.m_8055_(masterPos), 3);
        for (BlockPos p : parts) level.m_7260_(p, oldStates.get(p), level.m_8055_(p), 3);
    }

    /**
     * Picks the seat segment from which sideways neighbours are also listed in parts. Both sides
     * gives MIDDLE, only the m_122428_ side gives RIGHT, only the m_122427_ side gives LEFT, and
     * neither gives SINGLE.
     */
    private static BlockState computeSeatPart(Level level, BlockPos pos, List<BlockPos> parts, BlockState state) {
        Direction facing = state.m_61143_(SwingSeatBlock.FACING);
        Direction leftDir = facing.m_122428_();
        Direction rightDir = facing.m_122427_();

        boolean hasLeft = parts.contains(pos.m_121945_(leftDir));
        boolean hasRight = parts.contains(pos.m_121945_(rightDir));

        SwingSeatBlock.SeatPart part = SwingSeatBlock.SeatPart.SINGLE;
        if (hasLeft && hasRight) part = SwingSeatBlock.SeatPart.MIDDLE;
        else if (hasLeft) part = SwingSeatBlock.SeatPart.RIGHT;
        else if (hasRight) part = SwingSeatBlock.SeatPart.LEFT;

        return state.m_61124_(SwingSeatBlock.PART, part);
    }

    public static void disbandStructure(BaseSwingRopeBlockEntity entity) {
        Level level = entity.m_58904_();
        if (level == null || level.f_46443_) return;

        // A non-master part forwards to its master. If the master position is null or holds no
        // rope entity, nothing is disbanded and this entity keeps its link.
        if (!entity.isFinalMaster()) {
            BlockPos masterPos = entity.getFinalMasterPos();
            if (masterPos != null && level.m_7702_(masterPos) instanceof BaseSwingRopeBlockEntity master) {
                disbandStructure(master);
            }
            return;
        }

        // Copies the list before it is cleared below, because the loop still needs every position.
        List<BlockPos> partsToDisband = new ArrayList<>(entity.getSwingParts());
        if (partsToDisband.isEmpty()) return;

        Map<BlockPos, BlockState> oldStates = new HashMap<>();
        for (BlockPos part : partsToDisband) oldStates.put(part, level.m_8055_(part));

        entity.getSwingParts().clear();
        entity.setFinalMaster(false);
        entity.setFinalMasterPos(null);
        entity.setRenderCorners(null, null, null, null);
        entity.m_6596_();

        // Sets INVISIBLE back to false, but seat PART values set during forming stay as they are.
        // Each part is then unlinked and notified with the same state as old and new.
        for (BlockPos partPos : partsToDisband) {
            BlockState partState = level.m_8055_(partPos);
            if (partState.m_60734_() instanceof SwingRopeBlock && partState.m_61138_(SwingRopeBlock.INVISIBLE)) {
                level.m_7731_(partPos, partState.m_61124_(SwingRopeBlock.INVISIBLE, false), 2);
            } else if (partState.m_60734_() instanceof SwingSeatBlock && partState.m_61138_(SwingSeatBlock.INVISIBLE)) {
                level.m_7731_(partPos, partState.m_61124_(SwingSeatBlock.INVISIBLE, false), 2);
            } else if (partState.m_60734_() instanceof MoonSwingSeatBlock && partState.m_61138_(MoonSwingSeatBlock.INVISIBLE)) {
                level.m_7731_(partPos, partState.m_61124_(MoonSwingSeatBlock.INVISIBLE, false), 2);
            }
            if (level.m_7702_(partPos) instanceof BaseSwingRopeBlockEntity rope) {
                rope.setFinalMasterPos(null);
                rope.setFinalMaster(false);
                rope.m_6596_();
            } else if (level.m_7702_(partPos) instanceof SwingSeatBlockEntity seat) {
                seat.setMasterPos(null);
                seat.m_6596_();
            }
            level.m_7260_(partPos, partState, partState, 3);
        }
        // Falls back to the entity's own state if its position was not among the parts.
        level.m_7260_(entity.m_58899_(), oldStates.getOrDefault(entity.m_58899_(), entity.m_58900_()), entity.m_58900_(), 3);
    }
}

/*
 * Builds two Ponder scenes for swings. introduction shows the surroundings and outlines two
 * supports. It then drops in two three-block rope columns and a three-part seat, and spawns a
 * parrot on the seat. Next it makes ropes and seat one independent section and rocks it about the
 * top of the middle column, while animateSwingAndParrot moves the parrot along the matching arc.
 * It ends by putting a single-rope seat in the middle column. size places thin and thick rope
 * blocks at different spots on a larger plate.
 */
package pelvavan.upo.casualswing.ponder;

import pelvavan.upo.casualswing.content.seat.SwingSeatBlock;
import pelvavan.upo.casualswing.registry.ModBlocks;

import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.element.EntityElement;
import net.createmod.ponder.api.element.WorldSectionElement;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;

public class SwingScenes {

    public static void introduction(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("swing", "秋千结构");
        scene.configureBasePlate(0, 0, 5);
        scene.showBasePlate();


        // 选择区域
        Selection rope_1 = util.select().fromTo(0, 2, 2, 0, 4, 2);
        Selection rope_2 = util.select().fromTo(2, 2, 2, 2, 4, 2);
        Selection seat = util.select().fromTo(2, 1, 2, 0, 1, 2);
        // centerAir (x=1, y=2..4) is left out as well, so the single-rope seat placed there at the
        // end can still be revealed with showSection.
        Selection centerAir = util.select().fromTo(1, 2, 2, 1, 4, 2);
        // allScene covers the 5x6x5 volume from y=1 up, minus both rope columns, the seat row and
        // the centre column. Those positions stay hidden until setBlock and showSection reveal
        // them.
        Selection allScene = util.select().fromTo(0, 1, 0, 4, 6, 4)
                .substract(rope_1).substract(rope_2).substract(seat).substract(centerAir);

        // 第一阶段：显示基座
        scene.world().showSection(allScene, Direction.UP);
        scene.idle(30);


        // 用白框展示放置方块的位置
        scene.overlay().showOutline(PonderPalette.WHITE, "frame_1", util.select().fromTo(2, 5, 2, 2, 5, 2), 70);
        scene.overlay().showOutline(PonderPalette.WHITE, "frame_2", util.select().fromTo(0, 5, 2, 0, 5, 2), 70);

        // 显示文本说明绳索支点
        scene.overlay().showText(70)
                .text("要搭建秋千结构，你需要先为绳索寻找等高支点。")
                .pointAt(util.vector().topOf(util.grid().at(1, 2, 2)))
                .placeNearTarget();
        scene.idle(80);

        // 创建并放置绳索方块
        BlockState ropeState = ModBlocks.FABRIC_SWING_ROPE.get().m_49966_();

        // 逐个放置左绳
        for (int y = 4; y >= 2; y--) {
            // Ropes are set top-down from y=4 to y=2, so each column grows down from its support.
            // With the 5-tick idle, one column takes 15 ticks.
            BlockPos currentPos = util.grid().at(0, y, 2);
            Selection currentSelect = util.select().position(currentPos);
            scene.world().setBlock(currentPos, ropeState, false);
            scene.world().showSection(currentSelect, Direction.UP);
            scene.idle(5);
        }

        // 逐个放置右绳
        for (int y = 4; y >= 2; y--) {
            BlockPos currentPos = util.grid().at(2, y, 2);
            Selection currentSelect = util.select().position(currentPos);
            scene.world().setBlock(currentPos, ropeState, false);
            scene.world().showSection(currentSelect, Direction.UP);
            scene.idle(5);
        }
        scene.idle(20);

        scene.overlay().showText(50)
                .text("然后在下方用座椅方块连接。")
                .pointAt(util.vector().topOf(util.grid().at(1, 1, 2)))
                .placeNearTarget();
        scene.idle(60);

        // 创建并放置座椅方块 - 分别放置每个部分
        BlockState seatBase = ModBlocks.BACKED_OAK_SWING_SEAT.get().m_49966_();
        // The three seat states come from seatBase, passing SwingSeatBlock.PART with LEFT, MIDDLE
        // and RIGHT. They are placed at x=0, 1 and 2, so the seat spans both rope columns.
        BlockState leftSeat = seatBase.m_61124_(SwingSeatBlock.PART, SwingSeatBlock.SeatPart.LEFT);
        BlockState middleSeat = seatBase.m_61124_(SwingSeatBlock.PART, SwingSeatBlock.SeatPart.MIDDLE);
        BlockState rightSeat = seatBase.m_61124_(SwingSeatBlock.PART, SwingSeatBlock.SeatPart.RIGHT);
        scene.world().setBlock(util.grid().at(0, 1, 2), leftSeat, false);
        scene.world().setBlock(util.grid().at(1, 1, 2), middleSeat, false);
        scene.world().setBlock(util.grid().at(2, 1, 2), rightSeat, false);

        // seat is revealed only after all three parts are set, so it slides in from the south as
        // one piece.
        scene.world().showSection(seat, Direction.SOUTH);
        scene.idle(20);

        scene.overlay().showText(50)
                .text("秋千结构便会自动形成。")
                .pointAt(util.vector().topOf(util.grid().at(1, 1, 2)))
                .placeNearTarget()
                .attachKeyFrame();
        scene.idle(60);

        scene.idle(20);

        // 添加生物
        Vec3 parrotPos = util.vector().topOf(util.grid().at(1, 1, 2));
        // The parrot starts on top of the middle seat block at (1.5, 2, 2.5).
        // animateSwingAndParrot's fixed pivot and radius assume this start: at angle 0 they give y
        // = 5 - 3 = 2 and z = 2.5.
        ElementLink<EntityElement> parrotLink = scene.world().createEntity(level -> {
            var parrot = EntityType.f_20508_.m_20615_(level);
            // The setup calls run only when an entity was created; otherwise null is returned
            // unchanged.
            if (parrot != null) {
                parrot.m_146922_(180);
                parrot.m_5616_(180);
                parrot.m_6034_(parrotPos.f_82479_, parrotPos.f_82480_, parrotPos.f_82481_);
                parrot.m_21837_(true);
                parrot.m_28464_(Parrot.Variant.RED_BLUE);
            }
            return parrot;
        });

        // 解释摆动
        scene.overlay().showText(60)
                .text("生物坐上后，秋千就会开始摆动。")
                .pointAt(parrotPos)
                .placeNearTarget();
        scene.idle(70);

        // 创建一个独立的秋千结构
        Selection swingBase = rope_1.add(rope_2).add(seat);

        // The independent section holds both ropes and the seat but not the centre column, and
        // every rotation sent through swingLink moves it as a whole.
        ElementLink<WorldSectionElement> swingLink = scene.world().makeSectionIndependent(swingBase);

        // 设置秋千旋转中心
        Vec3 pivotPoint = util.vector().topOf(util.grid().at(1, 4, 2));

        // The pivot is topOf(1,4,2) = (1.5, 5, 2.5). animateSwingAndParrot hardcodes the same
        // numbers, so moving the ropes means changing both places.
        scene.world().configureCenterOfRotation(swingLink, pivotPoint);

        // 开始摆动动作
        scene.idle(10);

        // 向前摆动
        animateSwingAndParrot(scene, swingLink, parrotLink, 0, 20, 20);
        // 向后摆动
        animateSwingAndParrot(scene, swingLink, parrotLink, 20, -20, 40);
        // 向前摆动
        animateSwingAndParrot(scene, swingLink, parrotLink, -20, 20, 40);

        // The text is not pinned to a point and runs 120 ticks, which matches the three 40-tick
        // swings that follow.
        scene.overlay().showText(120)
                .text("按下前进键(W)可以摆得更高，后退键(S)则会摆得更低。")
                .independent()
                .attachKeyFrame();

        // 继续摆动
        animateSwingAndParrot(scene, swingLink, parrotLink, 20, -20, 40);
        // rotateSection receives endAngle - startAngle, so each call must start where the previous
        // one ended. The deltas 20, -40, 40, -40, 40, -40, 20 sum to zero, leaving the section
        // where it began.
        animateSwingAndParrot(scene, swingLink, parrotLink, -20, 20, 40);
        animateSwingAndParrot(scene, swingLink, parrotLink, 20, -20, 40);

        // 回到中心位置
        animateSwingAndParrot(scene, swingLink, parrotLink, -20, 0, 20);

        scene.idle(20);

        scene.idle(10);

        // The swing section is hidden and Entity::m_146870_ is applied to the parrot before the
        // middle column is reused for the next example.
        scene.world().hideIndependentSection(swingLink, Direction.SOUTH);
        scene.world().modifyEntity(parrotLink, Entity::m_146870_);

        scene.idle(20);

        // The centre column, excluded from every earlier selection, now gets a fine rope at y=4. A
        // two-block moon seat goes below it, with DoubleBlockHalf.UPPER at y=3 and LOWER at y=2.
        BlockPos ropePos = util.grid().at(1, 4, 2);
        BlockPos upperSeatPos = util.grid().at(1, 3, 2);
        BlockPos lowerSeatPos = util.grid().at(1, 2, 2);

        BlockState fineRope = ModBlocks.FINE_SWING_ROPE.get().m_49966_();
        BlockState moonSeatBase = ModBlocks.SEA_LANTERN_MOON_SWING_SEAT.get().m_49966_();
        BlockState moonSeatUpper = moonSeatBase.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER);
        BlockState moonSeatLower = moonSeatBase.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER);

        scene.world().setBlock(ropePos, fineRope, false);
        scene.world().setBlock(upperSeatPos, moonSeatUpper, false);
        scene.world().setBlock(lowerSeatPos, moonSeatLower, false);

        // The rope appears 5 ticks before the two seat halves, which appear together.
        scene.world().showSection(util.select().position(ropePos), Direction.UP);
        scene.idle(5);
        scene.world().showSection(util.select().position(upperSeatPos), Direction.UP);
        scene.world().showSection(util.select().position(lowerSeatPos), Direction.UP);
        scene.idle(20);

        scene.overlay().showText(70)
                .text("有些秋千只需要单绳索即可组装。")
                .pointAt(parrotPos)
                .attachKeyFrame();
        scene.idle(80);
        scene.markAsFinished();
    }


    /**
     * Uses an 8x8 plate at 0.6 view scale and shows the whole 0..7 cube. It then sets a thin rope
     * at (6,4,3), a thick rope at (1,6,6) and a thin rope at (3,6,6), revealing each position on
     * its own. No idle separates these steps, so they all happen in the same tick.
     */
    public static void size(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("swing_size", "秋千尺寸");
        scene.configureBasePlate(0, 0, 8);
        scene.showBasePlate();
        scene.scaleSceneView(0.6f);

        BlockState thickRope = ModBlocks.THICK_SWING_ROPE.get().m_49966_();
        BlockState thinRope = ModBlocks.THIN_SWING_ROPE.get().m_49966_();

        // 选择区域
        Selection allScene = util.select().fromTo(0, 0, 0, 7, 7, 7);

        // 第一阶段：显示基座
        scene.world().showSection(allScene, Direction.UP);

        // 显示细绳
        Selection select_1 = util.select().position(util.grid().at(6, 4, 3));
        scene.world().setBlock(util.grid().at(6, 4, 3), thinRope, false);
        scene.world().showSection(select_1, Direction.UP);

        // 显示粗绳
        Selection select_2 = util.select().position(util.grid().at(1, 6, 6));
        scene.world().setBlock(util.grid().at(1, 6, 6), thickRope, false);
        scene.world().showSection(select_2, Direction.UP);

        Selection select_3 = util.select().position(util.grid().at(3, 6, 6));
        scene.world().setBlock(util.grid().at(3, 6, 6), thinRope, false);
        scene.world().showSection(select_3, Direction.UP);
        // After one 20-tick pause, the text runs 120 ticks, and the matching idle lets it finish
        // before markAsFinished.
        scene.idle(20);

        // 解释秋千尺寸
        scene.overlay().showText(120)
                .text("任意尺寸的秋千均可组装成功。").independent();
        scene.idle(120);

        scene.markAsFinished();
    }

    /**
     * Rocks the swing from startAngle to endAngle over duration ticks and moves the parrot along
     * the same arc, one tick at a time. Because the loop idles each tick, the call itself advances
     * the scene by duration ticks, and callers add no idle for it.
     */
    private static void animateSwingAndParrot(SceneBuilder scene,
                                              ElementLink<WorldSectionElement> swingLink,
                                              ElementLink<EntityElement> parrotLink,
                                              float startAngle,
                                              float endAngle,
                                              int duration) {
        // 摆动秋千结构
        scene.world().rotateSection(swingLink, endAngle - startAngle, 0, 0, duration);

        // 计算鹦鹉位置
        double radius = 3.0;
        double pivotX = 1.5; // 与pivotPoint的X坐标一致
        double pivotY = 5.0; // 与pivotPoint的Y坐标一致
        double pivotZ = 2.5; // 与pivotPoint的Z坐标一致

        for (int i = 1; i <= duration; i++) {
            float t = (float) i / duration;
            // easeT = (1 - cos(t·π))/2 runs from 0 to 1. For example, t=0.5 gives 0.5 and t=1
            // gives exactly 1, so the last frame lands on endAngle. Because i starts at 1, the
            // start angle is not applied again.
            float easeT = (float) (1 - Math.cos(t * Math.PI)) / 2; // 使用余弦插值实现平滑过渡

            double currentAngle = startAngle + (endAngle - startAngle) * easeT;
            double rad = -Math.toRadians(currentAngle);

            // For 20°: rad = -0.349, y = 5 - 3·0.940 = 2.18 and z = 2.5 + 3·(-0.342) = 1.47. So
            // positive angles move the parrot toward lower z and slightly up.
            double currentY = pivotY - radius * Math.cos(rad);
            double currentZ = pivotZ + radius * Math.sin(rad);

            // The lambda captures this tick's currentY and currentZ, and m_146926_ receives the
            // negated current angle. Each modifyEntity followed by idle(1) forms one frame.
            scene.world().modifyEntity(parrotLink, entity -> {
                entity.m_6034_(pivotX, currentY, currentZ);
                entity.m_146926_((float) -currentAngle);
            });
            scene.idle(1);
        }
    }
}

/*
 * Tilts the model of a living entity riding a swinging SwingSeatEntity, added at the tail of the
 * renderer's m_7523_. The angle comes from computeTiltAngleRad at the same partialTick, and an
 * angle of exactly zero leaves the pose untouched.
 */
package pelvavan.upo.casualswing.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import pelvavan.upo.casualswing.content.entity.SwingSeatEntity;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public class LivingEntityRendererMixin {

    @Inject(method = "m_7523_", at = @At("TAIL"))
    private void casualswing$tiltRiderWithSwing(LivingEntity entity, PoseStack poseStack, float bob, float yBodyRot, float partialTick, CallbackInfo ci) {
        Entity vehicle = entity.m_20202_();
        if (!(vehicle instanceof SwingSeatEntity swingSeat)) return; if (!swingSeat.isSwinging()) return;
        double angleRad = swingSeat.computeTiltAngleRad(partialTick); if (angleRad == 0.0) return;

        // The tilt turns about the rider's waist height from getCustomEntitySeatOffset, which is
        // 0.65 for folded-leg sitters and 0 for everything else.
        float buttHeight = (float) SwingSeatEntity.getCustomEntitySeatOffset(entity);
        poseStack.m_252880_(0.0f, buttHeight, 0.0f);
        // The calls pair up around the tilt: m_252880_ by buttHeight then -buttHeight, and
        // m_252977_ by -appliedYawDeg then appliedYawDeg, so only the swing rotation is left; e.g.
        // yBodyRot 90 gives appliedYawDeg 90, turned by -90 before the tilt and +90 after.
        float appliedYawDeg = 180.0f - yBodyRot;
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-appliedYawDeg));

        // X-axis swings rotate about X, Z-axis swings rotate about Z
        Axis worldAxis = swingSeat.isSwingAlongX() ? Axis.f_252529_ : Axis.f_252403_;
        poseStack.m_252781_(worldAxis.m_252961_((float) angleRad));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(appliedYawDeg));
        poseStack.m_252880_(0.0f, -buttHeight, 0.0f);
    }
}

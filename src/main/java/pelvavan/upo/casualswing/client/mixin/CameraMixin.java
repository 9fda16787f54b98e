/*
 * Moves the camera of an entity riding a swinging SwingSeatEntity so it follows the point
 * computeRiderPos gives for the current partialTick. The hook runs just after the first m_90584_
 * call in m_90575_, reads the result back through m_90583_ and adds the per-axis gap between that
 * point and the rider's coordinates from Mth.m_14139_, so any offset the earlier call applied is
 * kept.
 */
package pelvavan.upo.casualswing.client.mixin;

import pelvavan.upo.casualswing.content.entity.SwingSeatEntity;

import net.minecraft.client.Camera;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class CameraMixin {

    @Shadow
    public abstract Vec3 m_90583_();

    @Shadow
    protected abstract void m_90584_(double x, double y, double z);

    @Inject(method = "m_90575_", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Camera;m_90584_(DDD)V", ordinal = 0, shift = At.Shift.AFTER))
    private void casualswing$smoothRiderCamera(BlockGetter level, Entity entity, boolean detached, boolean reverse, float partialTick, CallbackInfo ci) {
        // Riders of other vehicles, a seat whose isSwinging is false, or a null computeRiderPos
        // result leave the camera as it is.
        if (!(entity.m_20202_() instanceof SwingSeatEntity seat)) return; if (!seat.isSwinging()) return;
        Vec3 target = seat.computeRiderPos(entity, partialTick); if (target == null) return;
        Vec3 camera = this.m_90583_();
        // Example: a target of 10.8 against 10.5 from Mth.m_14139_ moves the camera by 0.3 on that
        // axis.
        double dx = target.f_82479_ - Mth.m_14139_(partialTick, entity.f_19854_, entity.m_20185_());
        double dy = target.f_82480_ - Mth.m_14139_(partialTick, entity.f_19855_, entity.m_20186_());
        double dz = target.f_82481_ - Mth.m_14139_(partialTick, entity.f_19856_, entity.m_20189_());
        this.m_90584_(camera.f_82479_ + dx, camera.f_82480_ + dy, camera.f_82481_ + dz);
    }
}

// Stand-in for Minecraft 1.20.1's LivingEntityRenderer: exists so that LivingEntityRendererMixin compiles.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity> extends EntityRenderer<T> {
    protected LivingEntityRenderer(EntityRendererProvider.Context context) { super(context); }
}

// Stand-in for Minecraft 1.20.1's LivingEntity: only what Casual Swing uses.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    /** Forward input: above 0 while W is held, below 0 while S is held. */
    public float f_20902_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
}

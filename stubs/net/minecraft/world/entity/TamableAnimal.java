// Stand-in for Minecraft 1.20.1's TamableAnimal: only what Casual Swing uses.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends LivingEntity {
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public void m_21837_(boolean sit) { orderedToSit = sit; }
}

// Stand-in for Minecraft 1.20.1's Raider: only the type Casual Swing checks for.
package net.minecraft.world.entity.raid;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Raider extends LivingEntity {
    protected Raider(EntityType<? extends Raider> type, Level level) { super(type, level); }
}

// Stand-in for Minecraft 1.20.1's Piglin: only the type Casual Swing checks for.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Piglin extends LivingEntity {
    public Piglin(EntityType<? extends Piglin> type, Level level) { super(type, level); }
}

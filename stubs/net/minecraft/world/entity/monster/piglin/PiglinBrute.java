// Stand-in for Minecraft 1.20.1's PiglinBrute: only the type Casual Swing checks for.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PiglinBrute extends LivingEntity {
    public PiglinBrute(EntityType<? extends PiglinBrute> type, Level level) { super(type, level); }
}

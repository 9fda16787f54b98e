// Stand-in for Minecraft 1.20.1's Parrot: only what Casual Swing uses.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class Parrot extends TamableAnimal {
    public enum Variant { RED_BLUE, BLUE, GREEN, YELLOW_BLUE, GRAY }

    /**
     * Kept in a plain field here, not in synced entity data as in the game.
     */
    private Variant variant = Variant.RED_BLUE;

    public Parrot(EntityType<? extends Parrot> type, Level level) { super(type, level); }

    public void m_28464_(Variant variant) { this.variant = variant; }
}

// Stand-in for Minecraft 1.20.1's LootContextParamSets: only BLOCK.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public final class LootContextParamSets {
    public static final LootContextParamSet f_81421_ = new LootContextParamSet(new ResourceLocation("minecraft", "block"));

    private LootContextParamSets() {}
}

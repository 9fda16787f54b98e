// Stand-in for Minecraft 1.20.1's CriterionTriggerInstance: the condition that unlocks a recipe.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public interface CriterionTriggerInstance {
    ResourceLocation getCriterion();
}

// Stand-in for Minecraft 1.20.1's FinishedRecipe: a built recipe, ready to be written (host-only members).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    ResourceLocation getId();

    JsonObject serializeRecipe();
}

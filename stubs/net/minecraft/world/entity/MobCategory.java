// Stand-in for Minecraft 1.20.1's MobCategory: only the categories in use.
package net.minecraft.world.entity;

public enum MobCategory { CREATURE, MISC }

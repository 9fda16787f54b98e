// Stand-in for Forge 47's IConditionBuilder: its condition helpers are not used by Casual Swing.
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}

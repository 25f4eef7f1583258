/*
 * Reads the boolean "Active" from an item stack's custom data and returns 1 when it is true, or 0
 * when it is false, missing, or the stack has no custom data.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class StarUpgradeSTActiveReturnProcedure {
	public static double execute(ItemStack itemstack) {
		double active_return = 0;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("Active", false)) {
			active_return = 1;
		} else {
			active_return = 0;
		}
		return active_return;
	}
}

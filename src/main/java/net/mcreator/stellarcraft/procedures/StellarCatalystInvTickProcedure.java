/*
 * Writes 10000 as "capacity_max" on every call and then clamps "capacity" into the range 0 to that
 * maximum.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class StellarCatalystInvTickProcedure {
	public static void execute(ItemStack itemstack) {
		{
			// Written first so that the comparison below reads 10000 rather than a missing key's
			// default of 0.
			String _tagName = "capacity_max";
			double _tagValue = 10000;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
		}
		// For example, 10005 is set to 10000 and -3 is set to 0. A missing capacity reads 0, so
		// neither branch writes it.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("capacity", 0)) > ((itemstack
				.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("capacity_max", 0))) {
			{
				String _tagName = "capacity";
				double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
						.getDoubleOr("capacity_max", 0));
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
		} else if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("capacity", 0)) < 0) {
			{
				String _tagName = "capacity";
				double _tagValue = 0;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
		}
	}
}

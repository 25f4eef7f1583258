/*
 * Builds a "label: current / max" text from the stack's capacity values, translating only the
 * label.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class StellarCatalystDescriptionProcedure {
	public static String execute(ItemStack itemstack) {
		// "##.##" rounds to at most two decimals and drops trailing zeros, so 1234.5 prints
		// "1234.5" and 10000 prints "10000". Missing keys print 0.
		return Component.translatable("procedures.text.capacity").getString() + ": "
				+ new DecimalFormat("##.##")
						.format(((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("capacity", 0)))
				+ " / "
				+ new DecimalFormat("##.##")
						.format(((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("capacity_max", 0)));
	}
}

/*
 * Sets the soundTick number in the stack's custom data to zero, the same reset that
 * KnowledgeCodexEndActiveProcedure performs first.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class KnowledgeCodexStopActiveProcedure {
	public static void execute(ItemStack itemstack) {
		{
			double _setval = 0;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("soundTick", _setval));
		}
	}
}

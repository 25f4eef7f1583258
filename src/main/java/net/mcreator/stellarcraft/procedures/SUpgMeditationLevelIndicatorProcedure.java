/*
 * Computes which frame of the meditation level indicator to show. The result depends on the
 * player's stored meditation level and the Meditation_active flag on a held stellar book, with the
 * main hand checked before the off hand.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SUpgMeditationLevelIndicatorProcedure {
	public static double execute(Entity entity) {
		// A null entity falls back to frame 0, the same frame as an upgrade that was never bought.
		if (entity == null)
			return 0;
		// Stays 0 when the level is above 0 but neither hand holds a stellar book.
		double frame = 0;
		// frames 1-5 show the level, frames 6-10 the same level while active
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Meditation_Level == 0) {
			frame = 0;
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("Meditation_active", false)) {
				// For example, level 3 with meditation on returns 8.
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Meditation_Level + 5;
			} else {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Meditation_Level;
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("Meditation_active", false)) {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Meditation_Level + 5;
			} else {
				// The off-hand book is read only when the main hand lacks one; for example, level
				// 2 with meditation off returns 2.
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Meditation_Level;
			}
		}
		return frame;
	}
}

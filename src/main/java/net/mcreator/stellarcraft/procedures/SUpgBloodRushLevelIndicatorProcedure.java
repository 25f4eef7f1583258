/*
 * Turns the player's BloodRush upgrade level into one number: 0 when the level is 0 or no stellar
 * book is held, the level itself when the held book's "BloodRush_active" flag is off, and the
 * level plus 5 when that flag is on. The main hand is checked before the off hand, so a book in
 * the main hand decides the result even if the off-hand book is flagged differently.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SUpgBloodRushLevelIndicatorProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double Frame = 0;
		// Level 0 returns 0 before any hand is inspected, so an unlearned upgrade gives 0 even if
		// a held book carries the flag.
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_BloodRush_Level == 0) {
			Frame = 0;
		} else if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("BloodRush_active", false)) {
				// Example: level 3 with the flag set gives 8, and with it cleared gives 3.
				Frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_BloodRush_Level + 5;
			} else {
				Frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_BloodRush_Level;
			}
		} else if ((entity instanceof LivingEntity _livEnt16 ? _livEnt16.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((entity instanceof LivingEntity _livEnt21 ? _livEnt21.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("BloodRush_active", false)) {
				Frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_BloodRush_Level + 5;
			} else {
				Frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_BloodRush_Level;
			}
		}
		return Frame;
	}
}

/*
 * Turns the player's CriticalStrike upgrade level into one number: 0 when the level is 0 or no
 * stellar book is held, the level itself when the held book's "CriticalStrike_active" flag is off,
 * and the level plus 5 when that flag is on. A stellar book in the main hand takes priority, and
 * the off hand is read only when the main hand holds no book.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SUpgCriticalStrikeLevelIndicatorProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double Frame = 0;
		// An unlearned upgrade gives 0 before any hand is inspected, even if a held book still
		// carries the flag.
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_CriticalStrike_Level == 0) {
			Frame = 0;
		} else if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("CriticalStrike_active", false)) {
				// The offset of 5 keeps the two cases apart: SUpgCriticalStrikeButtonProcedure
				// stops raising the level at 5, so results 1 to 5 mean learned but off and 6 to 10
				// mean on. For example, level 2 with the flag set gives 7.
				Frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_CriticalStrike_Level + 5;
			} else {
				Frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_CriticalStrike_Level;
			}
		} else if ((entity instanceof LivingEntity _livEnt16 ? _livEnt16.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((entity instanceof LivingEntity _livEnt21 ? _livEnt21.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("CriticalStrike_active", false)) {
				Frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_CriticalStrike_Level + 5;
			} else {
				Frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_CriticalStrike_Level;
			}
		}
		return Frame;
	}
}

/*
 * Computes the frame number for the Looting Instinct level indicator from the player's upgrade
 * level and the held Stellar Book. It returns 0 when nothing has been learned. When the book's
 * LootingInstinct_active flag is off it returns the level itself, and when the flag is on it
 * returns the level plus 5. With the button's cap of 5, inactive frames run from 1 to 5 and active
 * frames from 6 to 10.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SUpgLootingInstinctLevelIndicatorProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double frame = 0;
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_LootingInstinct_Level == 0) {
			frame = 0;
		} else if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("LootingInstinct_active", false)) {
				// For example, level 3 gives frame 8 when active and frame 3 when inactive.
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_LootingInstinct_Level + 5;
			} else {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_LootingInstinct_Level;
			}
		} else if ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((entity instanceof LivingEntity _livEnt6 ? _livEnt6.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("LootingInstinct_active", false)) {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_LootingInstinct_Level + 5;
			} else {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_LootingInstinct_Level;
			}
		}
		// With a learned level but no book in either hand, the frame stays 0, the same as having
		// no level.
		return frame;
	}
}

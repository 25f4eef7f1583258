/*
 * Computes the frame number of a level indicator for the Rich Veins upgrade from the player's
 * level and the held book's active flag. Level 0, or no book in either hand, gives frame 0.
 * Otherwise an inactive book shows a frame equal to the level, and an active one shows the level
 * plus 5, so level 3 while active gives frame 8.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SUpgRichVeinsLevelIndicatorProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double frame = 0;
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_RichVeins_Level == 0) {
			frame = 0;
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
				.getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
					.getBooleanOr("RichVeins_active", false)) {
				// The offset of 5 keeps the active frames 6 to 10 apart from the inactive frames 1
				// to 5 for levels 1 to 5.
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_RichVeins_Level + 5;
			} else {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_RichVeins_Level;
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
				.getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
					.getBooleanOr("RichVeins_active", false)) {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_RichVeins_Level + 5;
			} else {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_RichVeins_Level;
			}
		}
		return frame;
	}
}

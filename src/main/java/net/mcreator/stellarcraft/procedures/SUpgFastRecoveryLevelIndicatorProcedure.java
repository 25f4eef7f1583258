/*
 * Combines the learned FastRecovery level from the player's variables with the active flag on
 * whichever hand holds a Stellar Book, main hand first, into one frame number for the indicator.
 * The flag belongs to each book, while the level belongs to the player. Swapping books can
 * therefore move the frame between the inactive and active ranges with no change of level.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SUpgFastRecoveryLevelIndicatorProcedure {
	/**
	 * Returns the frame index of the FastRecovery level indicator. The result is 0 when not learned,
	 * the level (1–5) when inactive, and the level + 5 (6–10) when active. For example, level 3
	 * active gives 8.
	 */
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double frame = 0;
		// Active upgrades use the frames offset by 5
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level == 0) {
			// Frame 0 is also returned when neither hand holds a Stellar Book.
			frame = 0;
		} else if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			// The main-hand book's flag wins over the offhand book's.
			if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("FastRecovery_active", false)) {
				// Level 2 with the flag set gives 7; with the flag clear it gives 2.
				frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level + 5;
			} else {
				frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level;
			}
		} else if ((entity instanceof LivingEntity _livEnt7 ? _livEnt7.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			// The offhand book is read only when the main hand holds none. A main-hand book with
			// the flag off gives the inactive frame even if the offhand book is active.
			if ((entity instanceof LivingEntity _livEnt9 ? _livEnt9.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("FastRecovery_active", false)) {
				frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level + 5;
			} else {
				frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level;
			}
		}
		// Returned as a double. It stays a whole number from 0 to 10 while the level stays within
		// 0 to 5, the range the upgrade button allows.
		return frame;
	}
}

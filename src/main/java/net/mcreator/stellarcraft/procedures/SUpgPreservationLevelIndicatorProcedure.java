/*
 * Computes the frame index for the Preservation level indicator from the player's Preservation
 * level and the Preservation_active flag on a held Stellar Book, checking the main hand before the
 * off hand. Frames 0 to 5 show the plain level, and frames 6 to 10 show the same levels while
 * Preservation is active on the book.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SUpgPreservationLevelIndicatorProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double frame = 0;
		// Level 0 always shows frame 0, whatever the book's flag says.
		if (((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Preservation_Level == 0)) {
			frame = 0;
		} else if (((entity instanceof LivingEntity livingEntity) ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((((entity instanceof LivingEntity livingEntity) ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("Preservation_active", false))) {
				// An active book shifts the frame by 5: level 3 while active gives 8, and level 3
				// while inactive gives 3.
				frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Preservation_Level + 5;
			} else {
				frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Preservation_Level;
			}
		} else if (((entity instanceof LivingEntity livingEntity) ? livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((((entity instanceof LivingEntity livingEntity) ? livingEntity.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("Preservation_active", false))) {
				frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Preservation_Level + 5;
			} else {
				frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Preservation_Level;
			}
		}
		// Stays 0 when neither hand holds a Stellar Book, even if the player has learned levels.
		return frame;
	}
}

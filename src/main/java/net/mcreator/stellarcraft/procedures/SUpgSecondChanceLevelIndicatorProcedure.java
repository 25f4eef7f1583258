/*
 * Computes the frame index for the Second Chance level indicator from the player's level and the
 * held Stellar Book's SecondChance_active flag.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SUpgSecondChanceLevelIndicatorProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double frame = 0;
		// Level 0 always gives frame 0, whatever is held.
		if (!((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level == 0)) {
			// The main hand wins over the offhand. With no Stellar Book in either hand, the frame
			// stays 0.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get())) {
				if ((((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("SecondChance_active", false)) {
					// Active frames come 5 after the inactive ones, e.g. level 3 gives 3 when
					// inactive and 8 when active. Since the button procedure raises the level no
					// higher than 5, frames run from 0 to 10.
					frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level + 5;
				} else {
					frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level;
				}
			} else if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				if ((((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("SecondChance_active", false)) {
					frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level + 5;
				} else {
					frame = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level;
				}
			}
		} else {
			frame = 0;
		}
		return frame;
	}
}

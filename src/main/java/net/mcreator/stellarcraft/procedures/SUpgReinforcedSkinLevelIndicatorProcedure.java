/*
 * Computes a frame index for the reinforced-skin level indicator from the player's owned level and
 * the held Stellar Book. It returns 0 with no level or no book, the level itself when the book's
 * upgrade flag is off, and the level plus 5 when it is on. The main hand takes precedence over the
 * off hand.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SUpgReinforcedSkinLevelIndicatorProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double frame = 0;
		// Level 0 always gives frame 0, even if a held book has its active flag set.
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_ReinforcedSkin_Level == 0) {
			frame = 0;
		} else if ((entity instanceof LivingEntity _livEnt1
				? _livEnt1.getMainHandItem()
				: ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((entity instanceof LivingEntity _livEnt4
					? _livEnt4.getMainHandItem()
					: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("ReinforcedSkin_active", false)) {
				// Active frames sit five above inactive ones. For example, level 3 gives 8 when
				// active and 3 when not, so levels 1 to 5 map to frames 6 to 10 or 1 to 5.
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_ReinforcedSkin_Level + 5;
			} else {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_ReinforcedSkin_Level;
			}
		} else if ((entity instanceof LivingEntity _livEnt2
				? _livEnt2.getOffhandItem()
				: ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((entity instanceof LivingEntity _livEnt6
					? _livEnt6.getOffhandItem()
					: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("ReinforcedSkin_active", false)) {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_ReinforcedSkin_Level + 5;
			} else {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_ReinforcedSkin_Level;
			}
		}

		// The frame stays 0 when neither hand holds a Stellar Book.
		return frame;
	}
}

/*
 * Computes the frame number for the Orb Mastery level indicator. It uses the player's
 * Social_Upgrade_OrbMastery_Level and the OrbMastery_active flag on a held Stellar Book, checking
 * the main hand before the off hand.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SUpgOrbMasteryLevelIndicatorProcedure {
	/**
	 * Returns 0 for a null entity, for an unlearned upgrade, or when neither hand holds the
	 * Stellar Book, since frame then keeps its starting value of 0.
	 */
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double frame = 0;
		// Frames 1-5 show the level, frames 6-10 the same level while the upgrade is active
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_OrbMastery_Level == 0) {
			frame = 0;
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("OrbMastery_active", false)) {
				// At level 3, a book with the flag set gives frame 8, and the same book with the
				// flag clear gives frame 3.
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_OrbMastery_Level + 5;
			} else {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_OrbMastery_Level;
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("OrbMastery_active", false)) {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_OrbMastery_Level + 5;
			} else {
				frame = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_OrbMastery_Level;
			}
		}
		return frame;
	}
}

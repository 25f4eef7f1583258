/*
 * Builds the HUD text "food (+saturation)", with each value rounded half-even to a whole number;
 * for example, 17 and 4.6 give "17 (+5)", and non-players show "0 (+0)".
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class FoodbarProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##").format((entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0)) + " (+"
				+ new DecimalFormat("##").format((entity instanceof Player _plr ? _plr.getFoodData().getSaturationLevel() : 0)) + ")";
	}
}

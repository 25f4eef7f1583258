/*
 * Formats a health readout as "current/max", where current is health plus, for players only, their
 * absorption amount.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class HealthbarProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String health = "";
		// Totals above 1 are rounded half-even to whole numbers, so 15.5 + 4 gives "20/20". At 1
		// or below, one decimal is kept, so 0.5 shows "0.5/20". Non-living entities fall back to
		// -1 and show "-1/-1".
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + (entity instanceof Player _playerChk ? _playerChk.getAbsorptionAmount() : 0) > 1) {
			health = new DecimalFormat("##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + (entity instanceof Player _playerChk ? _playerChk.getAbsorptionAmount() : 0)) + "/"
					+ new DecimalFormat("##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
		} else {
			health = new DecimalFormat("##.#").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + (entity instanceof Player _playerChk ? _playerChk.getAbsorptionAmount() : 0)) + "/"
					+ new DecimalFormat("##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
		}
		return health;
	}
}

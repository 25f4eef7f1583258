/*
 * Formats the vehicle's health as "health/max" in whole numbers. It adds absorption when the
 * vehicle is a player; with no living vehicle, both parts come out as -1.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class MountHealthbarProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// DecimalFormat rounds half to even, so a health of 19.5 shows as "20" and 18.5 as "18".
		return new DecimalFormat("##")
				.format((entity.getVehicle() instanceof LivingEntity _livEnt0 ? _livEnt0.getHealth() : -1) + (entity.getVehicle() instanceof Player _player ? _player.getAbsorptionAmount() : 0))
				+ "/" + new DecimalFormat("##").format(entity.getVehicle() instanceof LivingEntity _livEnt1 ? _livEnt1.getMaxHealth() : -1.0);
	}
}

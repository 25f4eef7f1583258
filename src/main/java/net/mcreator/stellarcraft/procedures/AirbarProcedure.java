/*
 * Builds the air readout text for a bar from the entity's current and maximum air supply; a null
 * entity yields an empty string.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class AirbarProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Air supply over max air supply, in ticks: "300/300" when full.
		return new DecimalFormat("##").format(entity.getAirSupply()) + "/" + new DecimalFormat("##").format(entity.getMaxAirSupply());
	}
}

/*
 * Sends the entity a localized message showing the configured MAX_RADIANCE, formatted with "##" as
 * a whole number without grouping separators; a null entity gets nothing.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.minecraft.world.entity.Entity;

public class LevelMaxGetComProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		SendLocalizedMessageProcedure.execute(entity, false, 0, 0, new DecimalFormat("##").format(ServerConfingurationConfiguration.MAX_RADIANCE.get()), "", "",
				"procedures.gui.command.max_level.get");
	}
}

package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.minecraft.world.entity.Entity;

public class GetDimensionLevelEndProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The End threshold is shown rounded half-even to a whole number, so 12.5 shows as "12".
		SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "End",
				new DecimalFormat("##").format(ServerConfingurationConfiguration.REQUIRED_RADIANCE_FOR_END.get()), "",
				"procedures.command.set_dimension_level.get");
	}
}

package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class PlayerInformationDamageReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Computed from the server config base and the upgrade level, not read from the attribute.
		// Base 1 at level 2 shows 1.5, with at most two decimals.
		return (Component.translatable("procedures.gui.stellarbook.damage").getString()
				+ new DecimalFormat("##.##").format((ServerConfingurationConfiguration.PLAYER_BASE_DAMAGE.get() + (0.25 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Damage_Level))));
	}
}

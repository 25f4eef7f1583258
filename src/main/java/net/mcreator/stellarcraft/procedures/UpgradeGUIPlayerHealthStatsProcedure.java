package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class UpgradeGUIPlayerHealthStatsProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Shows current health and the next level's value, at 2 per level, from the server config
		// base. Base 20 at level 3 gives "26 >> 28". No level cap is checked here.
		return Component.translatable("procedures.gui.upgrade_panel.health").getString() + new DecimalFormat("##")
				.format(ServerConfingurationConfiguration.PLAYER_BASE_HEALTH.get()
						+ 2 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Health_Level)
				+ " >> " + new DecimalFormat("##").format(ServerConfingurationConfiguration.PLAYER_BASE_HEALTH.get()
						+ 2 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Health_Level + 1));
	}
}

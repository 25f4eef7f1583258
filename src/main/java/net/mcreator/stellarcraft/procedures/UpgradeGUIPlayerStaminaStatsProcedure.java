package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class UpgradeGUIPlayerStaminaStatsProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Shows current stamina and the next level's value, at 4 per level, from the server config
		// base. Base 100 at level 2 gives "108 >> 112". No level cap is checked here.
		return Component.translatable("procedures.gui.upgrade_panel.stamina").getString() + new DecimalFormat("##")
				.format(ServerConfingurationConfiguration.PLAYER_BASE_STAMINA.get()
						+ 4 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Level)
				+ " >> " + new DecimalFormat("##").format(ServerConfingurationConfiguration.PLAYER_BASE_STAMINA.get()
						+ 4 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Level + 1));
	}
}

package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class UpgradeGUIPlayerDamageStatsProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Shows current damage and the value one level up, at 0.25 per level, from the server
		// config base. Base 1 at level 3 gives "1.75 >> 2", since "##.##" drops trailing zeros.
		return Component.translatable("procedures.gui.upgrade_panel.damage").getString()
				+ new DecimalFormat("##.##").format(ServerConfingurationConfiguration.PLAYER_BASE_DAMAGE.get()
						+ 0.25 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Damage_Level)
				+ " >> " + new DecimalFormat("##.##").format(ServerConfingurationConfiguration.PLAYER_BASE_DAMAGE.get()
						+ 0.25 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Damage_Level + 1));
	}
}

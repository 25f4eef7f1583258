/*
 * Decides whether the stamina bar shows. It shows only for a player in survival or adventure mode
 * without the infinite energy effect, while the client GUI is not hidden and the server config
 * enables player stamina. A null entity hides it.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.init.StellarcraftModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class StaminabarvisibleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof Player _plr0 && _plr0.gameMode() == GameType.SURVIVAL || entity instanceof Player _plr1 && _plr1.gameMode() == GameType.ADVENTURE)
				&& !((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(StellarcraftModMobEffects.EFFECTOF_INFINITY_ENERGY) : false)) && (!Minecraft.getInstance().options.hideGui && (boolean) ServerConfingurationConfiguration.PLAYER_STAMINA_ENABLED.get());
	}
}

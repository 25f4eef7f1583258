/*
 * Gives the same answer as the food bar check: true only for survival or adventure players while
 * the client GUI is shown, so it too must run client-side.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class HealthbarvisibleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof Player _plr0 && _plr0.gameMode() == GameType.SURVIVAL) || (entity instanceof Player _plr1 && _plr1.gameMode() == GameType.ADVENTURE))
				&& !Minecraft.getInstance().options.hideGui;
	}
}

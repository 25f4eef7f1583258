/*
 * Decides whether a mount health bar is drawn: only for a Survival or Adventure player riding a
 * living vehicle while the client GUI is shown.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class MountHealthbarvisibleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-living vehicle counts as max health 0, so it fails the 1.0 check;
		// Minecraft.getInstance() makes this client-only.
		return (((entity instanceof Player player && player.gameMode() == GameType.SURVIVAL)
				|| (entity instanceof Player player2 && player2.gameMode() == GameType.ADVENTURE))
				&& entity.isPassenger())
				&& (1.0 <= (((entity.getVehicle()) instanceof LivingEntity _la) ? _la.getMaxHealth() : 0) && !Minecraft.getInstance().options.hideGui);
	}
}

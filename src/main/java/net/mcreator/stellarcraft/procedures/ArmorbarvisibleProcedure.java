/*
 * Decides whether the armor bar is drawn. The Player cast after the game-mode test cannot fail,
 * because the && stops first unless one of the mode checks matched a Player. A null entity returns
 * false.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ArmorbarvisibleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Shown for players in survival or adventure who wear armor, while the GUI is not hidden.
		return ((entity instanceof Player _plr0 && _plr0.gameMode() == GameType.SURVIVAL) || (entity instanceof Player _plr1 && _plr1.gameMode() == GameType.ADVENTURE))
				&& ((Player) entity).getArmorValue() > 0 && !Minecraft.getInstance().options.hideGui;
	}
}

/*
 * Turns the level plus the bar's fraction into total points, using one of three quadratic formulas
 * chosen by level range.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlayerInformationXPReturnProcedure {
	/**
	 * The player's vanilla experience in points, worked out from the level and the bar progress,
	 * so it matches what giveExperiencePoints takes away. Non-players have 0.
	 */
	public static double execute(Entity entity) {
		if (!(entity instanceof Player _plr))
			return 0;
		double level = _plr.experienceLevel;
		// Level 10 gives 100 + 60 = 160. Level 20 gives 2.5·400 − 40.5·20 + 360 = 550.
		double points = level <= 16 ? level * level + 6 * level : level <= 31 ? 2.5 * level * level - 40.5 * level + 360 : 4.5 * level * level - 162.5 * level + 2220;
		// Adds the points already earned in the current level: progress 0.5 with 62 needed adds
		// 31.
		return points + Math.round(_plr.experienceProgress * _plr.getXpNeededForNextLevel());
	}
}

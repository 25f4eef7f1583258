/*
 * Returns whether the HUD is shown, that is false while the client's hide-GUI option is on.
 */
package net.mcreator.stellarcraft.procedures;

import net.minecraft.client.Minecraft;

public class ModPlayerLevelSystemGUIVisibleProcedure {
	public static boolean execute() {
		return !Minecraft.getInstance().options.hideGui;
	}
}

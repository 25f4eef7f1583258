/*
 * Offers a no-argument execute method with an empty body, so calling it changes nothing.
 */
package net.mcreator.stellarcraft.procedures;

public class LevelMaxSetComProcProcedure {
	public static void execute() {
	}
}

/*
 * Does nothing: execute takes no arguments and has an empty body.
 */
package net.mcreator.stellarcraft.procedures;

public class SetDimensionLevelNetherProcedure {
    public static void execute() {
    }
}

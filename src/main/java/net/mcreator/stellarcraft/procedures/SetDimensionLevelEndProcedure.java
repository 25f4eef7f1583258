/*
 * Does nothing: execute has an empty body and takes no inputs.
 */
package net.mcreator.stellarcraft.procedures;

public class SetDimensionLevelEndProcedure {
    public static void execute() {
    }
}

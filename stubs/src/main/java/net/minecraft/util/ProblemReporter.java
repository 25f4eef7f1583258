// Stand-in for the game (Minecraft): collects problems met while saving or loading (this host discards them).
package net.minecraft.util;

public interface ProblemReporter {
	ProblemReporter DISCARDING = new ProblemReporter() {
	};
}

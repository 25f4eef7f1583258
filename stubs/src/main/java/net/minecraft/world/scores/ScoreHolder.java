// Stand-in for the game (Minecraft): who a score belongs to.
package net.minecraft.world.scores;

public interface ScoreHolder {
	String getScoreboardName();

	static ScoreHolder forNameOnly(String name) {
		return () -> name;
	}
}

// Stand-in for the game (Minecraft): read/write access to one score.
package net.minecraft.world.scores;

public interface ScoreAccess {
	int get();

	void set(int value);

	default int add(int n) {
		set(get() + n);
		return get();
	}
}

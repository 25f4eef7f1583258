// Stand-in for the game (Minecraft): one score of an objective.
package net.minecraft.world.scores;

public record PlayerScoreEntry(String owner, int value) {
}

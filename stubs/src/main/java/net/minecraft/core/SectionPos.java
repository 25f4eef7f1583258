// Stand-in for the game (Minecraft): chunk section coordinates.
package net.minecraft.core;

public class SectionPos {
	public static int blockToSectionCoord(int c) {
		return c >> 4;
	}

	public static int blockToSectionCoord(double c) {
		return (int) Math.floor(c) >> 4;
	}
}

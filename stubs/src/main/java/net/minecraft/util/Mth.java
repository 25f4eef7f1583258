// Stand-in for the game (Minecraft): math helpers.
package net.minecraft.util;

public class Mth {
	public static final float PI = (float) Math.PI;
	public static final float DEG_TO_RAD = PI / 180f;

	public static int floor(double v) {
		return (int) Math.floor(v);
	}

	public static int ceil(double v) {
		return (int) Math.ceil(v);
	}

	/**
	 * Exact Math.sin here, where the game reads a precomputed lookup table.
	 */
	public static float sin(double v) {
		return (float) Math.sin(v);
	}

	public static float cos(double v) {
		return (float) Math.cos(v);
	}

	public static int clamp(int v, int lo, int hi) {
		return Math.min(Math.max(v, lo), hi);
	}

	public static long clamp(long v, long lo, long hi) {
		return Math.min(Math.max(v, lo), hi);
	}

	public static float clamp(float v, float lo, float hi) {
		return v < lo ? lo : Math.min(v, hi);
	}

	public static double clamp(double v, double lo, double hi) {
		return v < lo ? lo : Math.min(v, hi);
	}

	public static int nextInt(RandomSource r, int lo, int hi) {
		return lo >= hi ? lo : r.nextInt(hi - lo + 1) + lo;
	}

	public static double nextDouble(RandomSource r, double lo, double hi) {
		return lo >= hi ? lo : r.nextDouble() * (hi - lo) + lo;
	}
}

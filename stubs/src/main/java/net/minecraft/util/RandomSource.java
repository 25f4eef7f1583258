// Stand-in for the game (Minecraft): random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() {
		return new Impl(new Random());
	}

	static RandomSource create(long seed) {
		return new Impl(new Random(seed));
	}

	Random random();

	default int nextInt() {
		return random().nextInt();
	}

	default int nextInt(int bound) {
		return random().nextInt(bound);
	}

	default float nextFloat() {
		return random().nextFloat();
	}

	default double nextDouble() {
		return random().nextDouble();
	}

	record Impl(Random random) implements RandomSource {
	}
}

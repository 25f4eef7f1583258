// Stand-in for the game (Minecraft): a long tag.
package net.minecraft.nbt;

public record LongTag(long value) implements NumericTag {
	public static LongTag valueOf(long value) {
		// Always a new record, where the game caches small values.
		return new LongTag(value);
	}

	@Override
	public Number box() {
		return value;
	}

	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public String toString() {
		return value + "L";
	}
}

// Stand-in for the game (Minecraft): a int tag.
package net.minecraft.nbt;

public record IntTag(int value) implements NumericTag {
	public static IntTag valueOf(int value) {
		// Always a new record, where the game caches small values.
		return new IntTag(value);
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
		return value + "";
	}
}

// Stand-in for the game (Minecraft): a short tag.
package net.minecraft.nbt;

public record ShortTag(short value) implements NumericTag {
	public static ShortTag valueOf(short value) {
		// Always a new record, where the game caches small values.
		return new ShortTag(value);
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
		return value + "s";
	}
}

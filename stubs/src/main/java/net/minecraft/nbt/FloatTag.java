// Stand-in for the game (Minecraft): a float tag.
package net.minecraft.nbt;

public record FloatTag(float value) implements NumericTag {
	public static FloatTag valueOf(float value) {
		// Always a new record, where the game reuses one for zero.
		return new FloatTag(value);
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
		return value + "f";
	}
}

// Stand-in for the game (Minecraft): a string tag.
package net.minecraft.nbt;

import java.util.Optional;

public record StringTag(String value) implements Tag {
	public static StringTag valueOf(String value) {
		return new StringTag(value);
	}

	@Override
	public Optional<String> asString() {
		return Optional.of(value);
	}

	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public String toString() {
		return quote(value);
	}

	static String quote(String s) {
		// Always uses double quotes, while the game may pick single quotes.
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}

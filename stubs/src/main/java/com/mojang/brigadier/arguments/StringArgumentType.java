// Stand-in for the game (Brigadier): a one-word text argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;

public class StringArgumentType implements ArgumentType<String> {
	public static StringArgumentType word() {
		return new StringArgumentType();
	}

	@Override
	public String parse(StringReader reader) {
		return reader.readUnquotedString();
	}
}

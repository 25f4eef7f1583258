// Stand-in for the game (Brigadier): reads the words and numbers of a command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public void skip() {
		cursor++;
	}

	/**
	 * Reads up to the next space; Brigadier stops at any character other than 0-9, A-Z, a-z, _, -,
	 * . and +.
	 */
	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && peek() != ' ')
			skip();
		return string.substring(start, cursor);
	}

	private String readNumber() {
		int start = cursor;
		while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-'))
			skip();
		return string.substring(start, cursor);
	}

	public int readInt() throws CommandSyntaxException {
		int start = cursor;
		String number = readNumber();
		if (number.isEmpty())
			throw CommandSyntaxException.error("Expected integer");
		try {
			return Integer.parseInt(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw CommandSyntaxException.error("Invalid integer '" + number + "'");
		}
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		String number = readNumber();
		if (number.isEmpty())
			throw CommandSyntaxException.error("Expected double");
		try {
			return Double.parseDouble(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw CommandSyntaxException.error("Invalid double '" + number + "'");
		}
	}

	/**
	 * Leaves the cursor past an invalid word; Brigadier moves it back first.
	 */
	public boolean readBoolean() throws CommandSyntaxException {
		String value = readUnquotedString();
		if (value.isEmpty())
			throw CommandSyntaxException.error("Expected bool");
		if (value.equals("true") || value.equals("false"))
			return value.equals("true");
		throw CommandSyntaxException.error("Invalid bool, expected true or false but found '" + value + "'");
	}
}

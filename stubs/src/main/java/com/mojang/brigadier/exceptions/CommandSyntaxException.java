// Stand-in for the game (Brigadier): a command that cannot be parsed or run, with the message for the source.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(Message message) {
		super(message.getString(), null, false, false);
	}

	public static CommandSyntaxException error(String text) {
		return new CommandSyntaxException(() -> text);
	}
}

// Stand-in for the game (Brigadier): holds the command tree, parses a command line against it and runs the command found.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	/**
	 * Runs only the one command that parsing reaches, with no redirects, forks or result consumer,
	 * unlike Brigadier, which supports all three.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new LinkedHashMap<>();
		Command<S> command = parseNodes(root, reader, source, arguments);
		return command.run(new CommandContext<>(source, input, arguments));
	}

	private Command<S> parseNodes(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		int start = reader.getCursor();
		String word = reader.readUnquotedString();
		reader.setCursor(start);
		CommandNode<S> literal = node.getChild(word);
		CommandSyntaxException error = null;
		for (CommandNode<S> child : node.getChildren()) {
			if (literal instanceof LiteralCommandNode ? child != literal : child instanceof LiteralCommandNode)
				continue;
			if (!child.canUse(source))
				continue;
			reader.setCursor(start);
			Map<String, Object> parsed = new LinkedHashMap<>(arguments);
			try {
				child.parse(reader, parsed);
				if (reader.canRead() && reader.peek() != ' ')
					throw CommandSyntaxException.error("Expected whitespace to end one argument, but found trailing data");
				if (!reader.canRead()) {
					if (child.getCommand() == null)
						throw CommandSyntaxException.error("Unknown or incomplete command");
					arguments.putAll(parsed);
					return child.getCommand();
				}
				reader.skip();
				Command<S> command = parseNodes(child, reader, source, parsed);
				arguments.putAll(parsed);
				return command;
			} catch (CommandSyntaxException e) {
				error = e;
			}
		}
		throw error != null ? error : CommandSyntaxException.error(node == root ? "Unknown or incomplete command" : "Incorrect argument for command");
	}
}

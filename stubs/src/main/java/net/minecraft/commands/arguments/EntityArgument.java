// Stand-in for the game (Minecraft): a player target argument (one player or several).
package net.minecraft.commands.arguments;

import java.util.Collection;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
	private final boolean single;

	private EntityArgument(boolean single) {
		this.single = single;
	}

	public static EntityArgument player() {
		return new EntityArgument(true);
	}

	public static EntityArgument players() {
		return new EntityArgument(false);
	}

	public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, EntitySelector.class).findSingleEntity(context.getSource());
	}

	public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, EntitySelector.class).findSinglePlayer(context.getSource());
	}

	public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		Collection<ServerPlayer> players = context.getArgument(name, EntitySelector.class).findPlayers(context.getSource());
		if (players.isEmpty())
			throw CommandSyntaxException.error("No player was found");
		return players;
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		String selector = reader.readUnquotedString();
		if (selector.isEmpty())
			throw CommandSyntaxException.error("Invalid name or UUID");
		// Here players() accepts @e, which later resolves to all players, while the game rejects
		// @e for an argument that takes only players.
		if (single && (selector.equals("@a") || selector.equals("@e")))
			throw CommandSyntaxException.error("Only one player is allowed, but the provided selector allows more than one");
		return new EntitySelector(selector);
	}
}

// Stand-in for the game (Minecraft): a parsed player target (@s, @p, @a, @e or a player name) resolved against the command source.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntitySelector {
	private final String selector;

	public EntitySelector(String selector) {
		this.selector = selector;
	}

	public List<ServerPlayer> findPlayers(CommandSourceStack source) {
		List<ServerPlayer> found = new ArrayList<>();
		List<ServerPlayer> players = source.getServer().getPlayerList().getPlayers();
		switch (selector) {
			case "@s" -> {
				if (source.getEntity() instanceof ServerPlayer player)
					found.add(player);
			}
			case "@p" -> players.stream().filter(p -> p.level() == source.getLevel()).min(Comparator.comparingDouble(p -> p.distanceToSqr(source.getPosition()))).ifPresent(found::add);
			// Here @e yields only players, while the game's @e also takes every other entity.
			case "@a", "@e" -> found.addAll(players);
			// Here @r and UUIDs are looked up only as player names, while the game picks a random
			// player for @r and matches UUIDs.
			default -> {
				ServerPlayer player = source.getServer().getPlayerList().getPlayerByName(selector);
				if (player != null)
					found.add(player);
			}
		}
		return found;
	}

	public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
		List<ServerPlayer> found = findPlayers(source);
		if (found.isEmpty())
			throw CommandSyntaxException.error("No entity was found");
		return found.get(0);
	}

	public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
		List<ServerPlayer> found = findPlayers(source);
		if (found.isEmpty())
			throw CommandSyntaxException.error("No player was found");
		return found.get(0);
	}
}

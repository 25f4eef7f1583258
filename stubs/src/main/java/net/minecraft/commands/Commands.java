// Stand-in for the game (Minecraft): the server's command tree; runs the lines typed by the player.
package net.minecraft.commands;

import java.util.Set;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	/**
	 * Here /tp requires an entity, so sources without one never see the command. In the game, /tp
	 * <location> is listed for them and fails only when run, asking for an entity.
	 */
	public Commands() {
		// Vanilla /stopsound: sounds are not simulated by the stand-in, so stopping them has nothing to do.
		dispatcher.register(literal("stopsound").requires(s -> s.hasPermission(2)).then(argument("targets", EntityArgument.players()).executes(c -> EntityArgument.getPlayers(c, "targets").size())
				.then(argument("source", StringArgumentType.word()).executes(c -> EntityArgument.getPlayers(c, "targets").size()))));
		// Vanilla /tp <x> <y> <z> [yaw] [pitch] for the source's entity; `~` is relative to where it stands and looks.
		dispatcher.register(literal("tp").requires(s -> s.hasPermission(2) && s.getEntity() != null).then(argument("x", StringArgumentType.word()).then(argument("y", StringArgumentType.word())
				.then(argument("z", StringArgumentType.word()).executes(c -> teleport(c, false, false)).then(argument("yaw", StringArgumentType.word()).executes(c -> teleport(c, true, false))
						.then(argument("pitch", StringArgumentType.word()).executes(c -> teleport(c, true, true))))))));
	}

	private static int teleport(CommandContext<CommandSourceStack> c, boolean yaw, boolean pitch) throws CommandSyntaxException {
		Entity e = c.getSource().getEntity();
		float yRot = yaw ? (float) coordinate(c, "yaw", e.getYRot(), false) : e.getYRot();
		float xRot = pitch ? Mth.clamp((float) coordinate(c, "pitch", e.getXRot(), false), -90f, 90f) : e.getXRot();
		e.teleportTo(c.getSource().getLevel(), coordinate(c, "x", e.getX(), true), coordinate(c, "y", e.getY(), false), coordinate(c, "z", e.getZ(), true), Set.of(), yRot, xRot, true);
		return 1;
	}

	// A number, or `~`/`~n` relative to base; a whole x or z goes to the block's centre, as in the game.
	private static double coordinate(CommandContext<CommandSourceStack> c, String name, double base, boolean centre) throws CommandSyntaxException {
		String s = c.getArgument(name, String.class);
		try {
			if (s.startsWith("~"))
				return base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0);
			return Double.parseDouble(s) + (centre && !s.contains(".") ? 0.5 : 0);
		} catch (NumberFormatException ex) {
			throw CommandSyntaxException.error("Invalid " + name + " '" + s + "'");
		}
	}

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		try {
			dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
		} catch (RuntimeException e) {
			e.printStackTrace();
			source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command"));
		}
	}
}

/*
 * Registers a /sexp tree with three leaves that each check the named player, find the sender and
 * hand both the sender and the parsed context to a procedure. Only the path taken through the tree
 * picks which procedure runs. The procedures get the target player and count from the arguments,
 * not from this class, so renaming "player" or "count" here would break them.
 */
package net.mcreator.stellarcraft.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.mcreator.stellarcraft.procedures.ExpCommandGetProcedure;
import net.mcreator.stellarcraft.procedures.ExpCommandSetLevelProcedure;
import net.mcreator.stellarcraft.procedures.ExpCommandSetXPProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class SexpCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// /sexp get <player>, /sexp set_level <player> <count> and /sexp set_xp <player> <count>,
		// permission level 3. The player is resolved first, so an unknown one gives the selector's
		// error. Sources with no entity, such as the console, get the fake player of their level.
		event.getDispatcher().register(Commands.literal("sexp").requires(s -> s.hasPermission(3))
				.then(Commands.literal("get").then(Commands.argument("player", EntityArgument.player()).executes(arguments -> {
					// The returned player is discarded; the lookup only makes the command fail
					// early when no player matches.
					EntityArgument.getPlayer(arguments, "player");
					Level world = arguments.getSource().getUnsidedLevel();
					// This entity is the sender, not the named player; the procedures must read
					// the target from arguments.
					Entity entity = arguments.getSource().getEntity();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					// get has no count argument, so the procedure must not look for one on this
					// path.
					ExpCommandGetProcedure.execute(arguments, entity);
					return 0;
				})))
				.then(Commands.literal("set_level").then(Commands.argument("player", EntityArgument.player()).then(Commands.argument("count", DoubleArgumentType.doubleArg()).executes(arguments -> {
					EntityArgument.getPlayer(arguments, "player");
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					// The sender, or the fake player fallback, goes in as entity; if the level is
					// not a ServerLevel it may still be null.
					ExpCommandSetLevelProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("set_xp").then(Commands.argument("player", EntityArgument.player()).then(Commands.argument("count", DoubleArgumentType.doubleArg()).executes(arguments -> {
					EntityArgument.getPlayer(arguments, "player");
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					// Same flow as set_level, but a different procedure reads the count.
					ExpCommandSetXPProcedure.execute(arguments, entity);
					// Each branch returns 0, so execute store result sees 0 regardless of outcome.
					return 0;
				})))));
	}
}

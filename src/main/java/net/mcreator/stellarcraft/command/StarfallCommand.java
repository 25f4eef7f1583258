/*
 * Registers one permission-gated command whose boolean argument is read by a procedure, which also
 * receives the source level.
 */
package net.mcreator.stellarcraft.command;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.mcreator.stellarcraft.procedures.StarfallActivationCommandprocProcedure;
import net.minecraft.commands.Commands;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class StarfallCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// /starfall true schedules a starfall for the next night, /starfall false cancels it;
		// permission level 3.
		event.getDispatcher().register(Commands.literal("starfall").requires(s -> s.hasPermission(3)).then(Commands.argument("activation", BoolArgumentType.bool()).executes(arguments -> {
			// Only the level and context are passed, so the procedure reads "activation" from
			// arguments itself.
			StarfallActivationCommandprocProcedure.execute(arguments.getSource().getUnsidedLevel(), arguments);
			// Returns 0 for both true and false.
			return 0;
		})));
	}
}

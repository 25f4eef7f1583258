/*
 * Registers one server command that passes the caller to a procedure when the command tree is
 * built. The only input is the sending entity, swapped for a fake player when there is none.
 */
package net.mcreator.stellarcraft.command;

import net.mcreator.stellarcraft.procedures.LevelMaxGetComProcProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class MaxLevelCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// /max_level get tells the configured maximum radiance; permission level 3.
		event.getDispatcher().register(Commands.literal("max_level").requires(s -> s.hasPermission(3)).then(Commands.literal("get").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			Entity entity = arguments.getSource().getEntity();
			// A console or command block has no entity. On a server level it gets the fake player,
			// but on any other level the procedure receives null.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			LevelMaxGetComProcProcedure.execute(entity);
			// Always returns 0, whatever the procedure did, so execute store result reads 0.
			return 0;
		})));
	}
}

/*
 * Registers the operator command /dimension_level get nether or end, and each branch passes the
 * command's entity to the procedure for that dimension. When the source has no entity, as with the
 * server console, and its level is a ServerLevel, a fake player stands in so the procedure still
 * receives an entity. In any other case the procedure may receive null.
 */
package net.mcreator.stellarcraft.command;

import net.mcreator.stellarcraft.procedures.GetDimensionLevelEndProcedure;
import net.mcreator.stellarcraft.procedures.GetDimensionLevelNetherProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class SetDimensionLevelCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requires check hides the whole command tree from sources below permission level 3
		// and rejects their attempts to run it.
		event.getDispatcher()
				.register(Commands.literal("dimension_level").requires(s -> s.hasPermission(3))
						.then(Commands.literal("get").then(Commands.literal("nether").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().getPosition().x();
							double y = arguments.getSource().getPosition().y();
							double z = arguments.getSource().getPosition().z();
							Entity entity = arguments.getSource().getEntity();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.getDirection();

							GetDimensionLevelNetherProcedure.execute(entity);
							// The command result is always 0, whatever the procedure does.
							return 0;
						})).then(Commands.literal("end").executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().getPosition().x();
							double y = arguments.getSource().getPosition().y();
							double z = arguments.getSource().getPosition().z();
							Entity entity = arguments.getSource().getEntity();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.getDirection();

							GetDimensionLevelEndProcedure.execute(entity);
							return 0;
						}))));
	}
}

/*
 * Registers a command that checks a block position and a flag and then hands them to a procedure
 * along with the level and the sender. The sender becomes a fake player when there is no entity,
 * which keeps console use working on a server level. The procedure reads "pos" and
 * "visible_message" from the context, so these argument names must stay in step with it.
 */
package net.mcreator.stellarcraft.command;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.mcreator.stellarcraft.procedures.SummonStarProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class SummonStarCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// /summon_star <pos> <visible_message> drops a falling star over the column of pos and,
		// when visible_message is true, tells every player; permission level 3. The position is
		// resolved first, so one that is not loaded or out of the world gives its error.
		event.getDispatcher().register(Commands.literal("summon_star").requires(s -> s.hasPermission(3))
				.then(Commands.argument("pos", BlockPosArgument.blockPos()).then(Commands.argument("visible_message", BoolArgumentType.bool()).executes(arguments -> {
					// Its result is discarded, but an unloaded or out-of-world position ends the
					// command here before the procedure runs.
					BlockPosArgument.getLoadedBlockPos(arguments, "pos");
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					// If the source level is not a ServerLevel and there is no entity, entity is
					// null here.
					SummonStarProcedure.execute(world, arguments, entity);
					// Returns 0 whether or not a star was summoned.
					return 0;
				}))));
	}
}

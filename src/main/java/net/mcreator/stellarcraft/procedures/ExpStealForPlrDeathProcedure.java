/*
 * On each living death, a dying player loses social experience: 2% of Player_Expirience_Max,
 * rounded, or all they have when that is less than the 2%. The new amount is stored and marked for
 * sync. On the server, the player is told the amount lost through two translated parts around the
 * number. Deaths of non-players change nothing.
 */
package net.mcreator.stellarcraft.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class ExpStealForPlrDeathProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity());
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			// Math.round makes the cost a whole number. Example with a maximum of 1000: the cost
			// is 20, so 35 experience drops to 15, while 12 experience takes the else branch and
			// drops to 0.
			if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience) >= Math.round(((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience_Max) * 0.02))) {
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.Player_Expirience = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience) - Math.round(((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience_Max) * 0.02));
					_vars.markSyncDirty();
				}
				// The message is assembled into one literal string, and only on the server side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("" + (Component.translatable("procedures.systems.lost_social_exp.part1").getString() + (new DecimalFormat("##")
							.format(Math.round(((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience_Max) * 0.02)))) + Component.translatable("procedures.systems.lost_social_exp.part2").getString())),
							false);
			} else {
				// The amount is captured before zeroing so the message reports what was taken.
				double lost_exp = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience;
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// Subtracting the value from itself leaves exactly 0.
					_vars.Player_Expirience = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience) - (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience);
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("" + (Component.translatable("procedures.systems.lost_social_exp.part1").getString()
							+ (new DecimalFormat("##").format(lost_exp)) + Component.translatable("procedures.systems.lost_social_exp.part2").getString())), false);
			}
		}
	}
}

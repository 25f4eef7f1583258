/*
 * Grants advancements tied to the twelve Social_Upgrade level fields in the player's
 * PLAYER_VARIABLES attachment. As in the level handler, the post-tick subscriber and the public
 * overload both feed the private execute, which runs three independent checks in order. The first
 * advancement needs any upgrade above 0, the second needs any upgrade at exactly 5, and the third
 * needs all twelve at exactly 5. Each check awards every remaining criterion of an advancement the
 * ServerPlayer has not completed. Upgrade levels are only read here, never written.
 */
package net.mcreator.stellarcraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * This annotation registers the class on the event bus automatically, so the tick handler runs for
 * every player without setup elsewhere.
 */
@EventBusSubscriber
public class AdvancementPlayerStellarBookGiveProcedure {
	/**
	 * Fires after each player tick on either side; only server-side players pass the ServerPlayer
	 * tests that guard each award.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Lets other procedures run these checks on demand; the null event it passes is never read
	 * below.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		// The null guard comes first because each condition reads attachment data from the entity.
		if (entity == null)
			return;
		// Awarded as soon as any single upgrade has a level above 0, and the OR chain stops at the
		// first match. The holder lookup at the end returns null for non-server entities, so they
		// never reach the award.
		if ((!((entity instanceof ServerPlayer _plr && _plr.level() instanceof ServerLevel _slvl
				? _plr.getAdvancements().getOrStartProgress(_slvl.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_first_knowledge"))).isDone()
				: false))) && (((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_OrbMastery_Level > 0
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_RichVeins_Level > 0
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_CriticalStrike_Level > 0
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Preservation_Level > 0
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Meditation_Level > 0
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_LootingInstinct_Level > 0
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Momentum_Level > 0
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_ReinforcedSkin_Level > 0
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Lifesteal_Level > 0
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level > 0
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_BloodRush_Level > 0
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level > 0))
				&& (entity instanceof ServerPlayer _player && _player.level() instanceof ServerLevel _level
						? _level.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_first_knowledge"))
						: null) instanceof AdvancementHolder _adv) {
			// Progress is fetched again from the matched holder. If the advancement is unfinished,
			// every outstanding criterion is awarded, so later ticks fail the first test and skip
			// this block.
			AdvancementProgress _ap = ((ServerPlayer) entity).getAdvancements().getOrStartProgress(_adv);
			if (!_ap.isDone()) {
				for (String criteria : _ap.getRemainingCriteria())
					((ServerPlayer) entity).getAdvancements().award(_adv, criteria);
			}
		}
		// Needs at least one upgrade at exactly 5, so a value of 4 or 6 in every field does not
		// qualify. For example, OrbMastery at 5 with all others at 0 grants both this and the
		// first advancement on the same tick, but not the next one.
		if ((!((entity instanceof ServerPlayer _plr && _plr.level() instanceof ServerLevel _slvl
				? _plr.getAdvancements().getOrStartProgress(_slvl.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_limit_reached"))).isDone()
				: false))) && (((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_OrbMastery_Level == 5
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_RichVeins_Level == 5
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_CriticalStrike_Level == 5
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Preservation_Level == 5
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Meditation_Level == 5
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_LootingInstinct_Level == 5
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Momentum_Level == 5
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_ReinforcedSkin_Level == 5
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Lifesteal_Level == 5
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level == 5
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_BloodRush_Level == 5
						|| (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level == 5))
				&& (entity instanceof ServerPlayer _player && _player.level() instanceof ServerLevel _level
						? _level.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_limit_reached"))
						: null) instanceof AdvancementHolder _adv) {
			// Follows the same award pattern as above: only criteria not yet granted are awarded,
			// and completed progress skips the loop entirely.
			AdvancementProgress _ap = ((ServerPlayer) entity).getAdvancements().getOrStartProgress(_adv);
			if (!_ap.isDone()) {
				for (String criteria : _ap.getRemainingCriteria())
					((ServerPlayer) entity).getAdvancements().award(_adv, criteria);
			}
		}
		// Uses AND across all twelve fields, so it passes only when every upgrade is exactly 5;
		// any one field below or above 5 blocks it. A player who meets it also meets both earlier
		// checks, so all three can be granted in one tick if none were done.
		if ((!((entity instanceof ServerPlayer _plr && _plr.level() instanceof ServerLevel _slvl
				? _plr.getAdvancements().getOrStartProgress(_slvl.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_perfect_being"))).isDone()
				: false))) && ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_OrbMastery_Level == 5
						&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_RichVeins_Level == 5
						&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_CriticalStrike_Level == 5
						&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Preservation_Level == 5
						&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Meditation_Level == 5
						&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_LootingInstinct_Level == 5
						&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Momentum_Level == 5
						&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_ReinforcedSkin_Level == 5
						&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Lifesteal_Level == 5
						&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level == 5
						&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_BloodRush_Level == 5
						&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level == 5)
				&& (entity instanceof ServerPlayer _player && _player.level() instanceof ServerLevel _level
						? _level.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_perfect_being"))
						: null) instanceof AdvancementHolder _adv) {
			// Awarding the remaining criteria here completes the last of the three upgrade
			// advancements this class handles.
			AdvancementProgress _ap = ((ServerPlayer) entity).getAdvancements().getOrStartProgress(_adv);
			if (!_ap.isDone()) {
				for (String criteria : _ap.getRemainingCriteria())
					((ServerPlayer) entity).getAdvancements().award(_adv, criteria);
			}
		}
	}
}

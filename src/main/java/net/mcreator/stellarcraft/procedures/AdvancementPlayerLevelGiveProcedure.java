/*
 * Grants level-milestone advancements to a player once the stored Player_Level reaches each
 * threshold. The tick handler sends every post-tick player event to the private execute, and the
 * public overload lets other code run the same checks without an event. Six independent blocks run
 * in a fixed order, with thresholds of 1, 5, 10, 25, 50 and 100. Each block tests one advancement
 * against its threshold and, if it is not yet done, awards all of its remaining criteria.
 * Player_Level is only read from the PLAYER_VARIABLES attachment and never changed here.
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

@EventBusSubscriber
public class AdvancementPlayerLevelGiveProcedure {
	/**
	 * Runs after every player tick; the event fires for players on either side, and the
	 * ServerPlayer tests below limit awarding to the server.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers outside the event bus; it passes a null event, which the checks
	 * below never read.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		// Returns early on null because every block below reads the entity's attachment data.
		if (entity == null)
			return;
		// A block fires only when three tests pass in order: the advancement is not done,
		// Player_Level is at least the threshold, and the server returns an AdvancementHolder for
		// the id. For an entity that is not a ServerPlayer, the first test yields false, so its
		// negation passes. The third test then yields null and the instanceof fails, so nothing is
		// awarded.
		if ((!((entity instanceof ServerPlayer _plr && _plr.level() instanceof ServerLevel _slvl
				? _plr.getAdvancements().getOrStartProgress(_slvl.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_first_steps"))).isDone()
				: false))) && ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Level >= 1) && (entity instanceof ServerPlayer _player
						&& _player.level() instanceof ServerLevel _level ? _level.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_first_steps")) : null) instanceof AdvancementHolder _adv) {
			// Progress is read again through the bound holder, so the award loop works on the same
			// advancement the test matched.
			AdvancementProgress _ap = ((ServerPlayer) entity).getAdvancements().getOrStartProgress(_adv);
			// Awarding each remaining criterion leaves none outstanding, so on later ticks the
			// first test short-circuits and this block does no further work.
			if (!_ap.isDone()) {
				for (String criteria : _ap.getRemainingCriteria())
					((ServerPlayer) entity).getAdvancements().award(_adv, criteria);
			}
		}
		// The blocks are independent, with no else, so several can fire on one tick. A player
		// whose level jumps from 0 to 30 gets the 1, 5, 10 and 25 milestones at once, while 50 and
		// 100 wait.
		if ((!((entity instanceof ServerPlayer _plr && _plr.level() instanceof ServerLevel _slvl
				? _plr.getAdvancements().getOrStartProgress(_slvl.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_fresh_beginner"))).isDone()
				: false))) && ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Level >= 5) && (entity instanceof ServerPlayer _player
						&& _player.level() instanceof ServerLevel _level ? _level.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_fresh_beginner")) : null) instanceof AdvancementHolder _adv) {
			AdvancementProgress _ap = ((ServerPlayer) entity).getAdvancements().getOrStartProgress(_adv);
			if (!_ap.isDone()) {
				for (String criteria : _ap.getRemainingCriteria())
					((ServerPlayer) entity).getAdvancements().award(_adv, criteria);
			}
		}
		if ((!((entity instanceof ServerPlayer _plr && _plr.level() instanceof ServerLevel _slvl
				? _plr.getAdvancements().getOrStartProgress(_slvl.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_on_the_right_path"))).isDone()
				: false))) && ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Level >= 10) && (entity instanceof ServerPlayer _player
						&& _player.level() instanceof ServerLevel _level ? _level.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_on_the_right_path")) : null) instanceof AdvancementHolder _adv) {
			AdvancementProgress _ap = ((ServerPlayer) entity).getAdvancements().getOrStartProgress(_adv);
			if (!_ap.isDone()) {
				for (String criteria : _ap.getRemainingCriteria())
					((ServerPlayer) entity).getAdvancements().award(_adv, criteria);
			}
		}
		if ((!((entity instanceof ServerPlayer _plr && _plr.level() instanceof ServerLevel _slvl
				? _plr.getAdvancements().getOrStartProgress(_slvl.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_seasoned_hunter"))).isDone()
				: false))) && ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Level >= 25) && (entity instanceof ServerPlayer _player
						&& _player.level() instanceof ServerLevel _level ? _level.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_seasoned_hunter")) : null) instanceof AdvancementHolder _adv) {
			AdvancementProgress _ap = ((ServerPlayer) entity).getAdvancements().getOrStartProgress(_adv);
			if (!_ap.isDone()) {
				for (String criteria : _ap.getRemainingCriteria())
					((ServerPlayer) entity).getAdvancements().award(_adv, criteria);
			}
		}
		if ((!((entity instanceof ServerPlayer _plr && _plr.level() instanceof ServerLevel _slvl
				? _plr.getAdvancements().getOrStartProgress(_slvl.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_master_of_the_craft"))).isDone()
				: false))) && ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Level >= 50) && (entity instanceof ServerPlayer _player
						&& _player.level() instanceof ServerLevel _level ? _level.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_master_of_the_craft")) : null) instanceof AdvancementHolder _adv) {
			AdvancementProgress _ap = ((ServerPlayer) entity).getAdvancements().getOrStartProgress(_adv);
			if (!_ap.isDone()) {
				for (String criteria : _ap.getRemainingCriteria())
					((ServerPlayer) entity).getAdvancements().award(_adv, criteria);
			}
		}
		// This is the highest milestone; levels above 100 also satisfy it because the test is >=,
		// and this handler has no higher tier.
		if ((!((entity instanceof ServerPlayer _plr && _plr.level() instanceof ServerLevel _slvl
				? _plr.getAdvancements().getOrStartProgress(_slvl.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_ascension"))).isDone()
				: false))) && ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Player_Level >= 100) && (entity instanceof ServerPlayer _player
						&& _player.level() instanceof ServerLevel _level ? _level.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_ascension")) : null) instanceof AdvancementHolder _adv) {
			AdvancementProgress _ap = ((ServerPlayer) entity).getAdvancements().getOrStartProgress(_adv);
			if (!_ap.isDone()) {
				for (String criteria : _ap.getRemainingCriteria())
					((ServerPlayer) entity).getAdvancements().award(_adv, criteria);
			}
		}
	}
}

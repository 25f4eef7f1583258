package net.mcreator.stellarcraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.init.StellarcraftModGameRules;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Every server player tick, mirrors each player's Player_Level into the "radiance" scoreboard
 * objective, shown in the player list while the game rule allows it.
 */
@EventBusSubscriber
public class ScoreboardsRadianceTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The client level never matches ServerLevel, so nothing here runs client-side.
		if (world instanceof ServerLevel _level && _level.getGameRules().getBoolean(StellarcraftModGameRules.RADIANCE_LIST_VISIBLE)) {
			{
				StellarcraftModVariables.MapVariables _vars = StellarcraftModVariables.MapVariables.get(world);
				// Set true while the rule holds, and marked dirty on every tick of every player;
				// the branch below clears it once the rule turns false.
				_vars.RadianceListActive = true;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				{
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("radiance");
					// Created on first use, so the objective needs no setup. It is a dummy
					// criterion and is only changed by code.
					if (_so == null) {
						_so = _sc.addObjective("radiance", ObjectiveCriteria.DUMMY, Component.literal("radiance"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// Shown in the player list while the rule holds.
					_sc.setDisplayObjective(DisplaySlot.LIST, _so);
					// The cast truncates toward zero, for example 7.9 becomes 7.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int) (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Level));
				}
			}
		} else if (world instanceof ServerLevel _level && StellarcraftModVariables.MapVariables.get(world).RadianceListActive) {
			// The rule has turned false: the list is taken off the player list slot once.
			StellarcraftModVariables.MapVariables.get(world).RadianceListActive = false;
			StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
			_level.getScoreboard().setDisplayObjective(DisplaySlot.LIST, null);
		}
	}
}

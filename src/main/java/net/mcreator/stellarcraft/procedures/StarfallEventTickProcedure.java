/*
 * Drives the starfall event on each level tick. While the world's Active flag is set, a shared
 * countdown paces star batches whose size grows with the event level and the player count. Each
 * batch is spent by spawning stars at overworld players, gated by a random interval per player.
 * When the time of day is within 12500 to 23500 and InNextNight is set, the flag is consumed and,
 * after a random delay, Active is switched on, music is stopped and each player's starfall music
 * flag is set. Active turns off on its own once the time leaves that range.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.StellarcraftMod;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@EventBusSubscriber
public class StarfallEventTickProcedure {
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		execute(event, event.getLevel());
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		if (StellarcraftModVariables.MapVariables.get(world).EventStarfall_Active) {
			// A new batch is drawn only when the countdown reaches zero or below; otherwise it
			// drops by one each tick.
			if (StellarcraftModVariables.EventStarfall_TicksUntilNextStarBatch <= 0) {
				if (StellarcraftModVariables.MapVariables.get(world).EventStarfall_Level == 4) {
					StellarcraftModVariables.EventStarfall_TicksUntilNextStarBatch = Mth.nextInt(RandomSource.create(), 100, 300);
					// Level 4 waits 100 to 300 ticks and gives 6 to 8 stars per online player; for
					// example, 7 stars with 3 players gives 21. The player count comes from the
					// client connection or the running server, depending on the side.
					StellarcraftModVariables.EventStarfall_StarCount = Mth.nextInt(RandomSource.create(), 6, 8) * (world.isClientSide()
							? Minecraft.getInstance().getConnection().getOnlinePlayers().size()
							: ServerLifecycleHooks.getCurrentServer().getPlayerCount());
				} else if (StellarcraftModVariables.MapVariables.get(world).EventStarfall_Level == 3) {
					StellarcraftModVariables.EventStarfall_TicksUntilNextStarBatch = Mth.nextInt(RandomSource.create(), 200, 600);
					StellarcraftModVariables.EventStarfall_StarCount = Mth.nextInt(RandomSource.create(), 4, 6) * (world.isClientSide()
							? Minecraft.getInstance().getConnection().getOnlinePlayers().size()
							: ServerLifecycleHooks.getCurrentServer().getPlayerCount());
				} else if (StellarcraftModVariables.MapVariables.get(world).EventStarfall_Level == 2) {
					StellarcraftModVariables.EventStarfall_TicksUntilNextStarBatch = Mth.nextInt(RandomSource.create(), 300, 600);
					StellarcraftModVariables.EventStarfall_StarCount = Mth.nextInt(RandomSource.create(), 2, 4) * (world.isClientSide()
							? Minecraft.getInstance().getConnection().getOnlinePlayers().size()
							: ServerLifecycleHooks.getCurrentServer().getPlayerCount());
				} else {
					// Any level other than 2, 3 or 4 falls through to the level 1 timing and star
					// count.
					StellarcraftModVariables.EventStarfall_TicksUntilNextStarBatch = Mth.nextInt(RandomSource.create(), 400, 800);
					StellarcraftModVariables.EventStarfall_StarCount = Mth.nextInt(RandomSource.create(), 1, 2) * (world.isClientSide()
							? Minecraft.getInstance().getConnection().getOnlinePlayers().size()
							: ServerLifecycleHooks.getCurrentServer().getPlayerCount());
				}
				// A batch never exceeds 100 stars.
				if (StellarcraftModVariables.EventStarfall_StarCount > 100) {
					StellarcraftModVariables.EventStarfall_StarCount = 100;
				}
			} else {
				StellarcraftModVariables.EventStarfall_TicksUntilNextStarBatch = StellarcraftModVariables.EventStarfall_TicksUntilNextStarBatch - 1;
			}
			// The batch size is assigned, not added, so stars left over from the previous batch
			// are dropped when a new batch is drawn.
			if (StellarcraftModVariables.EventStarfall_StarCount > 0) {
				// The loop walks a copy of the player list, so spawns during the loop cannot
				// change what is being iterated.
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					// Each player keeps an interval counter; a player whose counter is above zero
					// only counts down this tick.
					if (entityiterator.getData(StellarcraftModVariables.PLAYER_VARIABLES).EventStarfall_StarInterval <= 0) {
						StellarcraftModVariables.PlayerVariables _vars = entityiterator.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// The interval is reset to 0 to 40 ticks before the spawn roll, and it is
						// reset even for players outside the overworld, who spawn nothing.
						_vars.EventStarfall_StarInterval = Mth.nextInt(RandomSource.create(), 0, 40);
						_vars.markSyncDirty();
						// A rare roll of 0.001 divided by the player count picks the
						// SpawnStarProcedure path at the player's X and Z; for example, with 2
						// players the chance is 0.0005. Otherwise a shooting star is spawned at
						// the player.
						if (Math.random() < 0.001
								* (1.0 / (world.isClientSide() ? Minecraft.getInstance().getConnection().getOnlinePlayers().size() : ServerLifecycleHooks.getCurrentServer().getPlayerCount()))) {
							if (entityiterator.level().dimension() == Level.OVERWORLD) {
								SpawnStarProcedure.execute(world, entityiterator.getX(), entityiterator.getZ());
								StellarcraftModVariables.EventStarfall_StarCount = StellarcraftModVariables.EventStarfall_StarCount - 1;
							}
						} else {
							if (entityiterator.level().dimension() == Level.OVERWORLD) {
								ShootingStarSpawnInPlayerProcedure.execute(world, entityiterator);
								StellarcraftModVariables.EventStarfall_StarCount = StellarcraftModVariables.EventStarfall_StarCount - 1;
								// After a shooting star the loop stops, so at most one shooting
								// star spawns per tick, while the rarer star path lets later
								// players roll in the same tick.
								break;
							}
						}
					} else {
						StellarcraftModVariables.PlayerVariables _vars = entityiterator.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.EventStarfall_StarInterval = entityiterator.getData(StellarcraftModVariables.PLAYER_VARIABLES).EventStarfall_StarInterval - 1;
						_vars.markSyncDirty();
					}
				}
			}
			// Active stays true only while the time of day is within 12500 to 23500, so the event
			// ends by itself when the time leaves that range.
			StellarcraftModVariables.MapVariables.get(world).EventStarfall_Active = world.dayTime() % 24000L >= 12500 && world.dayTime() % 24000L <= 23500;
			StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
			// Rain is cleared on every tick that the event is active.
			world.getLevelData().setRaining(false);
		}
		if (world.dayTime() % 24000L >= 12500 && world.dayTime() % 24000L <= 23500 && StellarcraftModVariables.MapVariables.get(world).EventStarfall_InNextNight) {
			// InNextNight is cleared at once, before the delayed work runs, so an armed night
			// triggers only one start.
			StellarcraftModVariables.MapVariables.get(world).EventStarfall_InNextNight = false;
			StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
			// The event starts 60 to 600 ticks later, through the mod's queued server work.
			StellarcraftMod.queueServerWork(Mth.nextInt(RandomSource.create(), 60, 600), () -> {
				StellarcraftModVariables.MapVariables.get(world).EventStarfall_Active = true;
				StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
				// On a server level only, a silent command with permission level 4, run at the
				// world spawn, stops the music category for all players.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL,
									new Vec3(world.getLevelData().getSpawnPos().getX(), world.getLevelData().getSpawnPos().getY(), world.getLevelData().getSpawnPos().getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"stopsound @a music");
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					{
						StellarcraftModVariables.PlayerVariables _vars = entityiterator.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// A player's starfall music flag is set from canSeeSkyFromBelowWater at
						// the block containing the player at the moment the event starts.
						_vars.starfall_music_active = world
								.canSeeSkyFromBelowWater(BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()));
						_vars.markSyncDirty();
					}
				}
			});
		}
	}
}

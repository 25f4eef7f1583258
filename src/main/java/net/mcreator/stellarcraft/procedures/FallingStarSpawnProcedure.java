/*
 * Initialises a newly spawned falling star. It rolls how many ticks the star waits before falling,
 * queues a start-of-fall sound with that same delay, and rolls a star type. Both values go into
 * the entity's synced data, where the tick procedure counts the wait down and picks particles by
 * type. For an entity that is not a FallingStarEntity, nothing is stored and the sound is queued
 * with zero delay.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.StellarcraftMod;
import net.mcreator.stellarcraft.entity.FallingStarEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class FallingStarSpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double chance_star_type = 0;
		double Basic_Type_Number = 0;
		if (entity instanceof FallingStarEntity _datEntSetI)
			_datEntSetI.getEntityData().set(FallingStarEntity.DATA_tick_for_fall, Mth.nextInt(RandomSource.create(), 600, 1800));
		// The delay is read back from the entity, so the sound matches the stored wait. Because x,
		// y and z are captured here, the sound plays at the spawn point, not where the star is
		// later.
		StellarcraftMod.queueServerWork(entity instanceof FallingStarEntity _datEntI ? _datEntI.getEntityData().get(FallingStarEntity.DATA_tick_for_fall) : 0, () -> {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:star_start_falling_sounds")), SoundSource.AMBIENT, 50, 1);
				} else {
					_level.playLocalSound((x), (y), (z),
							BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:star_start_falling_sounds")), SoundSource.AMBIENT, 50, 1, false);
				}
			}
		});
		// One uniform roll picks the type through cumulative thresholds: below 0.01 is mythic
		// (1%), below 0.05 is faded (4%), below 0.1 is dark (5%), and anything else is a basic
		// colour (90%); for example, 0.07 gives dark.
		chance_star_type = Math.random();
		if (chance_star_type < 0.01) {
			if (entity instanceof FallingStarEntity _datEntSetS)
				_datEntSetS.getEntityData().set(FallingStarEntity.DATA_Star_Type, "mythic");
		} else if (chance_star_type < 0.05) {
			if (entity instanceof FallingStarEntity _datEntSetS)
				_datEntSetS.getEntityData().set(FallingStarEntity.DATA_Star_Type, "faded");
		} else if (chance_star_type < 0.1) {
			if (entity instanceof FallingStarEntity _datEntSetS)
				_datEntSetS.getEntityData().set(FallingStarEntity.DATA_Star_Type, "dark");
		} else {
			// The three basic colours share the remaining 90% equally, so each gets 30%.
			Basic_Type_Number = Mth.nextInt(RandomSource.create(), 1, 3);
			if (Basic_Type_Number == 1) {
				if (entity instanceof FallingStarEntity _datEntSetS)
					_datEntSetS.getEntityData().set(FallingStarEntity.DATA_Star_Type, "yellow");
			} else if (Basic_Type_Number == 2) {
				if (entity instanceof FallingStarEntity _datEntSetS)
					_datEntSetS.getEntityData().set(FallingStarEntity.DATA_Star_Type, "red");
			} else {
				if (entity instanceof FallingStarEntity _datEntSetS)
					_datEntSetS.getEntityData().set(FallingStarEntity.DATA_Star_Type, "blue");
			}
		}
	}
}

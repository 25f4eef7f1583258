/*
 * Sets up a newly spawned shooting star. It saves a random sideways drift in persistent data as
 * flight_x and flight_z, and stores a lifetime and a star type in ShootingStarEntity's data
 * fields. It then plays a spawn sound and gives the star an opening shove. The tick procedure
 * later reuses the drift, counts the lifetime down and draws particles by type.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.entity.ShootingStarEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShootingStarSpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double chance_star_type = 0;
		double Basic_Type_Number = 0;
		// Each drift component lies in [-0.05, 0.05], and x and z are drawn independently.
		entity.getPersistentData().putDouble("flight_x", Mth.nextDouble(RandomSource.create(), -0.05, 0.05));
		entity.getPersistentData().putDouble("flight_z", Mth.nextDouble(RandomSource.create(), -0.05, 0.05));
		if (entity instanceof ShootingStarEntity _datEntSetI)
			_datEntSetI.getEntityData().set(ShootingStarEntity.DATA_lifetime, (int) Mth.nextInt(RandomSource.create(), 60, 200));
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				// A null player sends the sound to every nearby listener, while the client branch
				// plays it only locally; volume is 4 and pitch is drawn from 1.25 to 3.
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:fallingstar_summoned")), SoundSource.AMBIENT, 4,
						(float) Mth.nextDouble(RandomSource.create(), 1.25, 3));
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:fallingstar_summoned")), SoundSource.AMBIENT, 4,
						(float) Mth.nextDouble(RandomSource.create(), 1.25, 3), false);
			}
		}
		// The opening push is three times the drift, with no vertical part; for example, a
		// flight_x of 0.04 gives 0.12 on x.
		entity.push(entity.getPersistentData().getDoubleOr("flight_x", 0) * 3, 0, entity.getPersistentData().getDoubleOr("flight_z", 0) * 3);
		// The thresholds are cumulative: mythic gets 1%, faded 4% and dark 5%, and the remaining
		// 90% is split across the three basic colours.
		chance_star_type = Math.random();
		if (chance_star_type < 0.01) {
			if (entity instanceof ShootingStarEntity _datEntSetS)
				_datEntSetS.getEntityData().set(ShootingStarEntity.DATA_Star_Type, "mythic");
		} else if (chance_star_type < 0.05) {
			if (entity instanceof ShootingStarEntity _datEntSetS)
				_datEntSetS.getEntityData().set(ShootingStarEntity.DATA_Star_Type, "faded");
		} else if (chance_star_type < 0.1) {
			if (entity instanceof ShootingStarEntity _datEntSetS)
				_datEntSetS.getEntityData().set(ShootingStarEntity.DATA_Star_Type, "dark");
		} else {
			// Both bounds are inclusive, so yellow, red and blue each get 30% overall.
			Basic_Type_Number = Mth.nextInt(RandomSource.create(), 1, 3);
			if (Basic_Type_Number == 1) {
				if (entity instanceof ShootingStarEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ShootingStarEntity.DATA_Star_Type, "yellow");
			} else if (Basic_Type_Number == 2) {
				if (entity instanceof ShootingStarEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ShootingStarEntity.DATA_Star_Type, "red");
			} else {
				if (entity instanceof ShootingStarEntity _datEntSetS)
					_datEntSetS.getEntityData().set(ShootingStarEntity.DATA_Star_Type, "blue");
			}
		}
	}
}

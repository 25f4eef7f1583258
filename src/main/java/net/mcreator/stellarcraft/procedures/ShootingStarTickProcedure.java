/*
 * Runs each tick for a shooting star and pushes it along the drift stored at spawn. On the server
 * it removes the star once no non-spectator player is close enough horizontally. It counts the
 * lifetime down and, at zero, plays a destruction sound once and discards the entity. Every tick
 * it also emits one trail particle chosen by the type string set at spawn.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.entity.ShootingStarEntity;
import net.mcreator.stellarcraft.init.StellarcraftModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShootingStarTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The drift is applied again every tick on top of the spawn impulse, so the star keeps
		// heading the same way; a missing key adds 0.
		entity.push(entity.getPersistentData().getDoubleOr("flight_x", 0), 0, entity.getPersistentData().getDoubleOr("flight_z", 0));
		if (!entity.level().isClientSide() && entity.level().getServer() != null) {
			int simDistance = entity.level().getServer().getPlayerList().getSimulationDistance();
			// The cutoff is 90% of the simulation distance in blocks; for example, 12 chunks gives
			// 12 * 16 * 0.9 = 172.8.
			double maxDistance = simDistance * 16.0 * 0.9;
			// The star is removed if no player (spectators aside) is within the cutoff across the
			// ground, in x and z, so its height does not count.
			if (entity.level().players().stream().noneMatch(p -> !p.isSpectator() && Math.hypot(p.getX() - entity.getX(), p.getZ() - entity.getZ()) <= maxDistance)) {
				// Discarding does not end this call, so the lifetime and particle steps below
				// still run for this tick.
				entity.discard();
			}
		}
		// An entity that is not a ShootingStarEntity reads as lifetime 0 and takes the removal
		// branch on its first tick. A star starting at 60 reaches 0 after 60 decrements and is
		// removed on the 61st tick.
		if ((entity instanceof ShootingStarEntity _datEntI ? _datEntI.getEntityData().get(ShootingStarEntity.DATA_lifetime) : 0) <= 0) {
			if (!entity.getPersistentData().getBooleanOr("sound_played", false)) {
				entity.getPersistentData().putBoolean("sound_played", true); // تشغيل الصوت مرة واحدة
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:fallingstar_destroyed")), SoundSource.AMBIENT, 2,
								(float) Mth.nextDouble(RandomSource.create(), 1.25, 3));
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:fallingstar_destroyed")), SoundSource.AMBIENT, 2,
								(float) Mth.nextDouble(RandomSource.create(), 1.25, 3), false);
					}
				}
			}
			// Only the server discards the entity; on the client this branch just plays its local
			// sound.
			if (!entity.level().isClientSide()) {
				entity.discard();
			}
		} else {
			if (entity instanceof ShootingStarEntity _datEntSetI)
				_datEntSetI.getEntityData().set(ShootingStarEntity.DATA_lifetime, (entity instanceof ShootingStarEntity _datEntI ? _datEntI.getEntityData().get(ShootingStarEntity.DATA_lifetime) : 0) - 1);
		}
		// Non-star entities read an empty type and match no branch, and an unknown type string
		// also emits nothing. Particles appear 0.3 above the given position with zero velocity.
		if ((entity instanceof ShootingStarEntity _datEntI ? _datEntI.getEntityData().get(ShootingStarEntity.DATA_Star_Type) : "").equals("yellow")) {
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_YELLOW_STAR_PARTICLE.get()), x, y + 0.3, z, 0, 0, 0);
		} else if ((entity instanceof ShootingStarEntity _datEntI ? _datEntI.getEntityData().get(ShootingStarEntity.DATA_Star_Type) : "").equals("red")) {
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_RED_STAR_PARTICLE.get()), x, y + 0.3, z, 0, 0, 0);
		} else if ((entity instanceof ShootingStarEntity _datEntI ? _datEntI.getEntityData().get(ShootingStarEntity.DATA_Star_Type) : "").equals("blue")) {
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_BLUE_STAR_PARTICLE.get()), x, y + 0.3, z, 0, 0, 0);
		} else if ((entity instanceof ShootingStarEntity _datEntI ? _datEntI.getEntityData().get(ShootingStarEntity.DATA_Star_Type) : "").equals("faded")) {
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_FADED_STAR_PARTICLE.get()), x, y + 0.3, z, 0, 0, 0);
		} else if ((entity instanceof ShootingStarEntity _datEntI ? _datEntI.getEntityData().get(ShootingStarEntity.DATA_Star_Type) : "").equals("dark")) {
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_DARK_STAR_PARTICLE.get()), x, y + 0.3, z, 0, 0, 0);
		} else if ((entity instanceof ShootingStarEntity _datEntI ? _datEntI.getEntityData().get(ShootingStarEntity.DATA_Star_Type) : "").equals("mythic")) {
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.MYTHIC_STAR_PARTICLE.get()), x, y + 0.3, z, 0, 0, 0);
		}
	}
}

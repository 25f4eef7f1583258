/*
 * Runs once per call for a wandering-star entity and handles its effects, movement and lifetime.
 * It emits a trail particle and periodic particle bursts, and it steers the mob down when it
 * floats more than 16 blocks above the terrain. It also triggers screen shake for entities around
 * it. It keeps two counters in the entity's persistent data: "particle_tick" paces the bursts and
 * "live_tick" ends the star's life with an upward launch, a sound and removal. Both counters
 * advance by one per call, so the timings below are counted in calls, which equal ticks only when
 * the method runs once per tick.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.Comparator;

import net.mcreator.stellarcraft.entity.BlueWanderingStarEntity;
import net.mcreator.stellarcraft.entity.DarkWanderingStarEntity;
import net.mcreator.stellarcraft.entity.FadedWanderingStarEntity;
import net.mcreator.stellarcraft.entity.RedWanderingStarEntity;
import net.mcreator.stellarcraft.entity.WanderingMythicStarEntity;
import net.mcreator.stellarcraft.entity.YellowWanderingStarEntity;
import net.mcreator.stellarcraft.init.StellarcraftModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class WanderingStarTickProcedure {
	/**
	 * Branches on the concrete entity class. An entity of none of the six star types gets no
	 * particles or shake, but both counters still advance and it is still discarded at the end of
	 * its lifetime.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double max_Y = 0;
		if (entity instanceof YellowWanderingStarEntity) {
			// Each of the three velocity components is drawn on its own from [-0.1, 0.1], and each
			// draw uses a freshly created random source.
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_YELLOW_STAR_PARTICLE.get()), x, (y + 0.3), z,
					Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), -0.1, 0.1));
			// The counter is read here before it is advanced near the end of the method, so it
			// runs 0 through 20 and a burst fires at 10 and at 20, twice in every 21-call cycle.
			if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 10) {
				// sendParticles exists only on the server level. It spawns 1 to 5 particles
				// (Mth.nextInt includes both bounds), spread up to 0.3 on each axis, with speed
				// 0.1.
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.YELLOW_PARTICLE_STAR.get()), x, (y + 0.25), z,
							Mth.nextInt(RandomSource.create(), 1, 5), 0.3, 0.3, 0.3, 0.1);
			} else if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 20) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.YELLOW_PARTICLE_STAR.get()), x, (y + 0.25), z,
							Mth.nextInt(RandomSource.create(), 1, 5), 0.3, 0.3, 0.3, 0.1);
			}
		} else if (entity instanceof RedWanderingStarEntity) {
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_RED_STAR_PARTICLE.get()), x, (y + 0.3), z,
					Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), -0.1, 0.1));
			if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 10) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.RED_PARTICLE_STAR.get()), x, (y + 0.25), z,
							Mth.nextInt(RandomSource.create(), 1, 5), 0.3, 0.3, 0.3, 0.1);
			} else if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 20) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.RED_PARTICLE_STAR.get()), x, (y + 0.25), z,
							Mth.nextInt(RandomSource.create(), 1, 5), 0.3, 0.3, 0.3, 0.1);
			}
		} else if (entity instanceof BlueWanderingStarEntity) {
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_BLUE_STAR_PARTICLE.get()), x, (y + 0.3), z,
					Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), -0.1, 0.1));
			if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 10) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.BLUE_PARTICLE_STAR.get()), x, (y + 0.25), z,
							Mth.nextInt(RandomSource.create(), 1, 5), 0.3, 0.3, 0.3, 0.1);
			} else if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 20) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.BLUE_PARTICLE_STAR.get()), x, (y + 0.25), z,
							Mth.nextInt(RandomSource.create(), 1, 5), 0.3, 0.3, 0.3, 0.1);
			}
		} else if (entity instanceof FadedWanderingStarEntity) {
			// The faded star's trail particle has no velocity, and its bursts draw a count from 0
			// to 3 instead of 1 to 5.
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_FADED_STAR_PARTICLE.get()), x, (y + 0.3), z, 0, 0, 0);
			if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 10) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.GRAY_PARTICLE_STAR.get()), x, (y + 0.25), z,
							Mth.nextInt(RandomSource.create(), 0, 3), 0.3, 0.3, 0.3, 0.1);
			} else if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 20) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.GRAY_PARTICLE_STAR.get()), x, (y + 0.25), z,
							Mth.nextInt(RandomSource.create(), 0, 3), 0.3, 0.3, 0.3, 0.1);
			}
		} else if (entity instanceof DarkWanderingStarEntity) {
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_DARK_STAR_PARTICLE.get()), x, (y + 0.3), z,
					Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), -0.1, 0.1));
			if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 10) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.BLACK_PARTICLE_STAR.get()), x, (y + 0.25), z,
							Mth.nextInt(RandomSource.create(), 1, 5), 0.3, 0.3, 0.3, 0.1);
			} else if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 20) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.BLACK_PARTICLE_STAR.get()), x, (y + 0.25), z,
							Mth.nextInt(RandomSource.create(), 1, 5), 0.3, 0.3, 0.3, 0.1);
			}
		} else if (entity instanceof WanderingMythicStarEntity) {
			// The mythic star has its own trail particle but reuses the yellow star's burst
			// particle.
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.MYTHIC_STAR_PARTICLE.get()), x, (y + 0.3), z,
					Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), -0.1, 0.1), Mth.nextDouble(RandomSource.create(), -0.1, 0.1));
			if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 10) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.YELLOW_PARTICLE_STAR.get()), x, (y + 0.25), z,
							Mth.nextInt(RandomSource.create(), 1, 5), 0.3, 0.3, 0.3, 0.1);
			} else if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 20) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.YELLOW_PARTICLE_STAR.get()), x, (y + 0.25), z,
							Mth.nextInt(RandomSource.create(), 1, 5), 0.3, 0.3, 0.3, 0.1);
			}
		}
		// The ceiling is the heightmap value for the column at the int-cast x and z, plus 16. For
		// example, a heightmap value of 64 gives max_Y 80, so a star at y 85 is sent toward y 83.
		max_Y = world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) + 16;
		if (y > max_Y) {
			// Only a Mob has a navigator. The target is issued again on every call while the star
			// stays above the ceiling, each time 2 blocks below where it is now, at speed 1.
			if (entity instanceof Mob _entity)
				_entity.getNavigation().moveTo(x, (y - 2), z, 1);
		}
		// The faded star triggers no shake. Dark stars pass 0.3 as the last argument, where these
		// four types pass 0.1.
		if (entity instanceof YellowWanderingStarEntity || entity instanceof RedWanderingStarEntity || entity instanceof BlueWanderingStarEntity || entity instanceof WanderingMythicStarEntity) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// Inflating a zero-size box by 16 gives a 32-block cube centred on the star. The
				// star itself falls inside it and is passed along with the rest. Sorting
				// nearest-first changes only the order of the shake calls.
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
					ClientScreenShakeActiveProcedure.execute(entityiterator, entity, true, 5, 32, 0.1);
				}
			}
		} else if (entity instanceof DarkWanderingStarEntity) {
			{
				Vec3 _center = new Vec3(x, y, z);
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32 / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
					ClientScreenShakeActiveProcedure.execute(entityiterator, entity, true, 5, 32, 0.3);
				}
			}
		}
		// Resetting only once the value is 20 or more is what lets 20 be seen as a burst value:
		// one call moves 19 to 20, and the next moves 20 back to 0.
		if (entity.getPersistentData().getDoubleOr("particle_tick", 0) >= 20) {
			entity.getPersistentData().putDouble("particle_tick", 0);
		} else {
			entity.getPersistentData().putDouble("particle_tick", (entity.getPersistentData().getDoubleOr("particle_tick", 0) + 1));
		}
		// Starting from 0, the counter first reads 12000 on call 12001, and that call launches the
		// star. Forty calls later it reads 12040, and the star plays the missed-star sound and is
		// removed.
		if (entity.getPersistentData().getDoubleOr("live_tick", 0) == 12040) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player makes the server play the sound to every nearby player, and a
					// volume of 20 widens the distance at which it can be heard.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:star_not_collected_sound")), SoundSource.AMBIENT, 20,
							1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:star_not_collected_sound")), SoundSource.AMBIENT, 20, 1, false);
				}
			}
			// Only the server removes the entity. This branch does not advance live_tick.
			if (!entity.level().isClientSide())
				entity.discard();
		} else if (entity.getPersistentData().getDoubleOr("live_tick", 0) == 12000) {
			// Velocity is set straight up at 5 blocks per tick. The counter is still advanced, so
			// this launch happens on a single call only.
			entity.setDeltaMovement(new Vec3(0, 5, 0));
			entity.getPersistentData().putDouble("live_tick", (entity.getPersistentData().getDoubleOr("live_tick", 0) + 1));
		} else {
			entity.getPersistentData().putDouble("live_tick", (entity.getPersistentData().getDoubleOr("live_tick", 0) + 1));
		}
	}
}

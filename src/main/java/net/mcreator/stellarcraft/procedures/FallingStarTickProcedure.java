/*
 * Runs once per tick for a falling star, in two phases driven by the synced DATA_tick_for_fall
 * counter that the spawn procedure seeds. While the counter is zero or more, it is only
 * decremented. Once it goes negative, the star is pushed downward, shakes nearby entities, emits
 * particles chosen by its star type, and is handed to FallingStarFallProcProcedure. That hand-off
 * happens after 400 falling ticks or when an occluding block lies just beneath it. The persistent
 * counters particle_tick and live_tick carry state between calls during the fall.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.stellarcraft.entity.FallingStarEntity;
import net.mcreator.stellarcraft.init.StellarcraftModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FallingStarTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// In the counting phase, a counter of 600 reaches -1 on the 601st call, so falling starts
		// on the 602nd. Other entities read 0 here but are never written, so they never leave this
		// branch.
		if ((entity instanceof FallingStarEntity _datEntI ? _datEntI.getEntityData().get(FallingStarEntity.DATA_tick_for_fall) : 0) >= 0) {
			if (entity instanceof FallingStarEntity _datEntSetI)
				_datEntSetI.getEntityData().set(FallingStarEntity.DATA_tick_for_fall,
						(entity instanceof FallingStarEntity _datEntI ? _datEntI.getEntityData().get(FallingStarEntity.DATA_tick_for_fall) : 0) - 1);
		} else {
			// push adds to the existing velocity, so the downward push builds up tick after tick
			// rather than setting a fixed speed.
			entity.push(0, -0.5, 0);
			{
				// The centre is the passed x, y and z, the same point used for particles and for
				// the landing checks.
				final Vec3 _center = new Vec3(x, y, z);
				// A zero-size box inflated by 64 reaches 64 blocks in every direction, and the
				// results are ordered nearest first. The predicate keeps every entity found, which
				// can include the star itself.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(64), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// This runs on every falling tick, so each entity in range gets the shake call
					// again for as long as it stays within the box.
					ClientScreenShakeActiveProcedure.execute(entityiterator, entity, true, 5, 100, 0.2);
				}
			}
			// Every type follows one pattern: a per-tick particle at y+0.25, a burst of 1 to 5
			// particles when particle_tick is 10, and another burst plus a cosy-smoke puff when it
			// is 20. A type matching none of the six strings emits nothing, but the fall and
			// landing steps still run.
			if ((entity instanceof FallingStarEntity _datEntS ? _datEntS.getEntityData().get(FallingStarEntity.DATA_Star_Type) : "").equals("yellow")) {
				world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_YELLOW_STAR_PARTICLE.get()), x, (y + 0.25), z, 0, 0, 0);
				// Exact equality on a double works here because particle_tick only ever holds
				// whole numbers from 0 to 20, and a missing key reads as 0.
				if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 10) {
					// Bursts are sent only from a ServerLevel, spread over ±0.25 blocks on each
					// axis with speed 0.1.
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.YELLOW_PARTICLE_STAR.get()), x, y + 0.3, z,
								Mth.nextInt(RandomSource.create(), 1, 5), 0.25, 0.25, 0.25, 0.1);
				} else if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 20) {
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.YELLOW_PARTICLE_STAR.get()), x, y + 0.3, z,
								Mth.nextInt(RandomSource.create(), 1, 5), 0.25, 0.25, 0.25, 0.1);
					world.addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, (y + 0.3), z, 0, 0, 0);
				}
			} else if ((entity instanceof FallingStarEntity _datEntS ? _datEntS.getEntityData().get(FallingStarEntity.DATA_Star_Type) : "").equals("red")) {
				world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_RED_STAR_PARTICLE.get()), x, (y + 0.25), z, 0, 0, 0);
				if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 10) {
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.RED_PARTICLE_STAR.get()), x, y + 0.3, z,
								Mth.nextInt(RandomSource.create(), 1, 5), 0.25, 0.25, 0.25, 0.1);
				} else if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 20) {
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.RED_PARTICLE_STAR.get()), x, y + 0.3, z,
								Mth.nextInt(RandomSource.create(), 1, 5), 0.25, 0.25, 0.25, 0.1);
					world.addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, (y + 0.3), z, 0, 0, 0);
				}
			} else if ((entity instanceof FallingStarEntity _datEntS ? _datEntS.getEntityData().get(FallingStarEntity.DATA_Star_Type) : "").equals("blue")) {
				world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_BLUE_STAR_PARTICLE.get()), x, (y + 0.25), z, 0, 0, 0);
				if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 10) {
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.BLUE_PARTICLE_STAR.get()), x, y + 0.3, z,
								Mth.nextInt(RandomSource.create(), 1, 5), 0.25, 0.25, 0.25, 0.1);
				} else if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 20) {
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.BLUE_PARTICLE_STAR.get()), x, y + 0.3, z,
								Mth.nextInt(RandomSource.create(), 1, 5), 0.25, 0.25, 0.25, 0.1);
					world.addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, (y + 0.3), z, 0, 0, 0);
				}
			} else if ((entity instanceof FallingStarEntity _datEntS ? _datEntS.getEntityData().get(FallingStarEntity.DATA_Star_Type) : "").equals("faded")) {
				world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_FADED_STAR_PARTICLE.get()), x, (y + 0.25), z, 0, 0, 0);
				if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 10) {
					// Faded stars use the gray burst particle.
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.GRAY_PARTICLE_STAR.get()), x, y + 0.3, z,
								Mth.nextInt(RandomSource.create(), 1, 5), 0.25, 0.25, 0.25, 0.1);
				} else if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 20) {
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.GRAY_PARTICLE_STAR.get()), x, y + 0.3, z,
								Mth.nextInt(RandomSource.create(), 1, 5), 0.25, 0.25, 0.25, 0.1);
					world.addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, (y + 0.3), z, 0, 0, 0);
				}
			} else if ((entity instanceof FallingStarEntity _datEntS ? _datEntS.getEntityData().get(FallingStarEntity.DATA_Star_Type) : "").equals("dark")) {
				world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.BASIC_DARK_STAR_PARTICLE.get()), x, (y + 0.25), z, 0, 0, 0);
				if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 10) {
					// Dark stars use the black burst particle.
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.BLACK_PARTICLE_STAR.get()), x, y + 0.3, z,
								Mth.nextInt(RandomSource.create(), 1, 5), 0.25, 0.25, 0.25, 0.1);
				} else if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 20) {
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.BLACK_PARTICLE_STAR.get()), x, y + 0.3, z,
								Mth.nextInt(RandomSource.create(), 1, 5), 0.25, 0.25, 0.25, 0.1);
					world.addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, (y + 0.3), z, 0, 0, 0);
				}
			} else if ((entity instanceof FallingStarEntity _datEntS ? _datEntS.getEntityData().get(FallingStarEntity.DATA_Star_Type) : "").equals("mythic")) {
				world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.MYTHIC_STAR_PARTICLE.get()), x, (y + 0.25), z, 0, 0, 0);
				if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 10) {
					// Mythic stars reuse the yellow burst particle, so they differ from yellow
					// stars only in their per-tick particle.
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.YELLOW_PARTICLE_STAR.get()), x, y + 0.3, z,
								Mth.nextInt(RandomSource.create(), 1, 5), 0.25, 0.25, 0.25, 0.1);
				} else if (entity.getPersistentData().getDoubleOr("particle_tick", 0) == 20) {
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.YELLOW_PARTICLE_STAR.get()), x, y + 0.3, z,
								Mth.nextInt(RandomSource.create(), 1, 5), 0.25, 0.25, 0.25, 0.1);
					world.addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, (y + 0.3), z, 0, 0, 0);
				}
			}
			// particle_tick runs 0, 1, and so on up to 20, then resets, giving a 21-tick cycle
			// with one burst at 10 and one at 20. The reset must come after the checks above, or
			// the value 20 would never be seen.
			if (entity.getPersistentData().getDoubleOr("particle_tick", 0) >= 20) {
				entity.getPersistentData().putDouble("particle_tick", 0);
			} else {
				entity.getPersistentData().putDouble("particle_tick", (entity.getPersistentData().getDoubleOr("particle_tick", 0) + 1));
			}
			// live_tick stops counting at 400; the fall procedure then runs once and the tick ends, so
			// the landing check below cannot run it a second time.
			if (entity.getPersistentData().getDoubleOr("live_tick", 0) >= 400) {
				FallingStarFallProcProcedure.execute(world, x, y, z, entity);
				return;
			} else {
				// live_tick grows only in the falling phase, so the 400 cap counts falling ticks,
				// not the waiting phase.
				entity.getPersistentData().putDouble("live_tick", (entity.getPersistentData().getDoubleOr("live_tick", 0) + 1));
			}
			// Checks nine points half a block below the star: the centre and ±0.5 on x and z. Any
			// occluding block counts as landing.
			if (world.getBlockState(BlockPos.containing(x, y - 0.5, z)).canOcclude() || world.getBlockState(BlockPos.containing(x - 0.5, y - 0.5, z - 0.5)).canOcclude()
					|| world.getBlockState(BlockPos.containing(x - 0.5, y - 0.5, z + 0.5)).canOcclude() || world.getBlockState(BlockPos.containing(x - 0.5, y - 0.5, z)).canOcclude()
					|| world.getBlockState(BlockPos.containing(x + 0.5, y - 0.5, z - 0.5)).canOcclude()
					|| world.getBlockState(BlockPos.containing(x + 0.5, y - 0.5, z + 0.5)).canOcclude()
					|| world.getBlockState(BlockPos.containing(x + 0.5, y - 0.5, z)).canOcclude() || world.getBlockState(BlockPos.containing(x, y - 0.5, z - 0.5)).canOcclude()
					|| world.getBlockState(BlockPos.containing(x, y - 0.5, z + 0.5)).canOcclude()) {
				// Unlike the cap above, this call does not return early, but it is the last step
				// of the tick, so nothing follows it.
				FallingStarFallProcProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}

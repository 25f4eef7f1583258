/*
 * Ticks a regular sphere. While it has health and Tick_Live is under 600, it counts one more tick;
 * otherwise the server discards it. Each call draws one of three texture particles, picked by the
 * synced sphere type. Every 16th call sends 1 to 3 blue particles from the server. The counters
 * are kept in the entity's persistent data.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.entity.SphereOfSpecialExperienceEntity;
import net.mcreator.stellarcraft.init.StellarcraftModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class SphereOfSpecialExperienceTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Both checks gate the counter. After 600 counted ticks, or once health is 0 or below, the
		// else branch runs; a non-living entity reads as -1, so it also goes there. On the client
		// that branch does nothing, so the count simply stops there.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= 0) && !(entity.getPersistentData().getDoubleOr("Tick_Live", 0) >= 600)) {
			entity.getPersistentData().putDouble("Tick_Live", (entity.getPersistentData().getDoubleOr("Tick_Live", 0) + 1));
		} else if (!entity.level().isClientSide()) {
			entity.discard();
		}
		// The texture follows DATA_sphere_type: 3 gives large, 2 gives normal, and any other value
		// gives small. That includes 0 for an entity that is not a
		// SphereOfSpecialExperienceEntity.
		if ((entity instanceof SphereOfSpecialExperienceEntity _datEntI ? _datEntI.getEntityData().get(SphereOfSpecialExperienceEntity.DATA_sphere_type) : 0) == 3) {
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.SPHERE_SOC_EXP_LARGE_TEXTURE.get()), entity.getX(), (entity.getY() + 0.1), entity.getZ(), 0, 0, 0);
		} else if ((entity instanceof SphereOfSpecialExperienceEntity _datEntI ? _datEntI.getEntityData().get(SphereOfSpecialExperienceEntity.DATA_sphere_type) : 0) == 2) {
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.SPHERE_SOC_EXP_TEXTURE.get()), entity.getX(), (entity.getY() + 0.1), entity.getZ(), 0, 0, 0);
		} else {
			world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.SPHERE_SOC_EXP_SMALL_TEXTURE.get()), entity.getX(), (entity.getY() + 0.1), entity.getZ(), 0, 0, 0);
		}
		entity.getPersistentData().putDouble("effect_tick_max", 15);
		// effect_tick_max is written as 15 on every call. Starting from 0, the counter reaches 15
		// on the 16th call, fires the burst and goes back to 0.
		if (entity.getPersistentData().getDoubleOr("effect_tick", 0) == entity.getPersistentData().getDoubleOr("effect_tick_max", 0)) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.BLUE_PARTICLE.get()), entity.getX(), (entity.getY() + 0.1), entity.getZ(), Mth.nextInt(RandomSource.create(), 1, 3), 0.1, 0.05, 0.1, 0.05);
			entity.getPersistentData().putDouble("effect_tick", 0);
		} else {
			entity.getPersistentData().putDouble("effect_tick", (entity.getPersistentData().getDoubleOr("effect_tick", 0) + 1));
		}
	}
}

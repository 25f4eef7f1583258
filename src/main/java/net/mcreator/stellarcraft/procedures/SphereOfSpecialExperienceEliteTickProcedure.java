/*
 * Runs once per tick for the elite sphere. The server discards it once it has no health or has
 * lived 400 ticks. Each call draws its texture particle just above its position, and every 16th
 * call sends a burst of blue particles from the server. Tick_Live and effect_tick are kept in the
 * entity's persistent data, so they carry over between calls.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class SphereOfSpecialExperienceEliteTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity reads as health -1, so it is discarded here as well.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= 0 && !entity.level().isClientSide()) {
			entity.discard();
		}
		if (entity.getPersistentData().getDoubleOr("Tick_Live", 0) >= 400) {
			if (!entity.level().isClientSide())
				entity.discard();
		} else {
			entity.getPersistentData().putDouble("Tick_Live", (entity.getPersistentData().getDoubleOr("Tick_Live", 0) + 1));
		}
		world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.SPHERE_SOC_EXP_ELITE_TEXTURE.get()), entity.getX(), (entity.getY() + 0.1), entity.getZ(), 0, 0, 0);
		entity.getPersistentData().putDouble("effect_tick_max", 15);
		// effect_tick climbs from 0 to 15. The call that finds 15 sends 1 to 5 particles and
		// resets the counter to 0.
		if (entity.getPersistentData().getDoubleOr("effect_tick", 0) == entity.getPersistentData().getDoubleOr("effect_tick_max", 0)) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.BLUE_PARTICLE.get()), entity.getX(), (entity.getY() + 0.1), entity.getZ(), Mth.nextInt(RandomSource.create(), 1, 5), 0.1, 0.05, 0.1, 0.05);
			entity.getPersistentData().putDouble("effect_tick", 0);
		} else {
			entity.getPersistentData().putDouble("effect_tick", (entity.getPersistentData().getDoubleOr("effect_tick", 0) + 1));
		}
	}
}

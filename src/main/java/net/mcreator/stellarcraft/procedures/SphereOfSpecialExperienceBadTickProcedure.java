/*
 * Per-tick logic for an entity that is removed on the server once its health reaches zero or its
 * life counter reaches 200, emits one trail particle on each call, and sends a small burst of blue
 * particles on every 16th call. All of its timers are stored in the entity's persistent data as
 * doubles.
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

public class SphereOfSpecialExperienceBadTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= 0 && !entity.level().isClientSide()) {
			// No return follows, so the rest of the method still runs for this call after discard.
			entity.discard();
		}
		// Tick_Live rises from 0 to 200 and then stops rising; on the client discard is skipped,
		// so the counter simply stays at 200.
		if (entity.getPersistentData().getDoubleOr("Tick_Live", 0) >= 200) {
			if (!entity.level().isClientSide())
				entity.discard();
		} else {
			entity.getPersistentData().putDouble("Tick_Live", entity.getPersistentData().getDoubleOr("Tick_Live", 0) + 1);
		}
		world.addParticle((SimpleParticleType) (StellarcraftModParticleTypes.SPHERE_SOC_EXP_BAD_TEXTURE.get()), entity.getX(), (entity.getY() + 0.1), entity.getZ(), 0, 0, 0);
		// The maximum is rewritten to 15 on every call, so effect_tick counts from 0 to 15, then
		// fires and resets, giving one burst every 16 calls.
		entity.getPersistentData().putDouble("effect_tick_max", 15);
		if (entity.getPersistentData().getDoubleOr("effect_tick", 0) == entity.getPersistentData().getDoubleOr("effect_tick_max", 0)) {
			// The burst holds 1 to 5 particles, counted with a new RandomSource each time, and is
			// sent only from a server level.
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (StellarcraftModParticleTypes.BLUE_PARTICLE.get()), entity.getX(), (entity.getY() + 0.1), entity.getZ(),
						Mth.nextInt(RandomSource.create(), 1, 5), 0.1, 0.05, 0.1, 0.05);
			entity.getPersistentData().putDouble("effect_tick", 0);
		} else {
			entity.getPersistentData().putDouble("effect_tick", entity.getPersistentData().getDoubleOr("effect_tick", 0) + 1);
		}
	}
}

/*
 * When the better boss fight server option is on, sets a newly spawned Wither's maximum and
 * current health from the count of players near it. It then stores 300 under "witherSummonTick" in
 * the Wither's persistent data.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.Comparator;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Runs when an entity first joins a level; one loaded back from disk keeps its health.
 */
@EventBusSubscriber
public class WitherSummonProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		if (!event.loadedFromDisk())
			execute(event.getLevel(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double players_neardly = 0;
		double health_set = 0;
		if (entity instanceof WitherBoss && (boolean) ServerConfingurationConfiguration.BETTER_BOSS_FIGHT_ENABLED.get()) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// Counts every Player within 128 blocks on each axis. The sort order makes no
				// difference to the count.
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(256 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList()) {
					if (entityiterator instanceof Player) {
						players_neardly = players_neardly + 1;
					}
				}
			}
			// The formula is 600 plus 100 for each player beyond the first. One player gives 600,
			// four give 900, and seven or more reach the 1200 cap. With no players nearby it gives
			// 500.
			health_set = 600 + 100 * (players_neardly - 1);
			// cap the scaled health at 1200
			if (health_set > 1200) {
				health_set = 1200;
			}
			// The maximum health is raised before setHealth so that the new health is not clamped
			// to the old maximum.
			if (entity instanceof LivingEntity _livingEntity4 && _livingEntity4.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity4.getAttribute(Attributes.MAX_HEALTH).setBaseValue(health_set);
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) health_set);
			entity.getPersistentData().putDouble("witherSummonTick", 300);
		}
	}
}

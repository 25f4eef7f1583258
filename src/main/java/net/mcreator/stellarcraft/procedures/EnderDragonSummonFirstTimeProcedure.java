/*
 * Sets an Ender Dragon's maximum and current health from the number of players in its level, and
 * clears the world-wide BossSystem_EnderDragonDeath flag, marking it for sync. The event handler
 * calls it for entities that are newly added rather than loaded from disk, and
 * EnderDragonNoPlayerVanishProcedure calls it directly when a fight resets.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Runs when an entity first joins a level while the better boss fight option is on; one loaded
 * back from disk keeps its health.
 */
@EventBusSubscriber
public class EnderDragonSummonFirstTimeProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		if (!event.loadedFromDisk() && ServerConfingurationConfiguration.BETTER_BOSS_FIGHT_ENABLED.get())
			execute(event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double players_neardly = 0;
		double health_set = 0;
		if (entity instanceof EnderDragon) {
			StellarcraftModVariables.MapVariables.get(world).BossSystem_EnderDragonDeath = false;
			StellarcraftModVariables.MapVariables.get(world).markSyncDirty();
			// Health scales with the number of players, capped at 2000
			health_set = 1000 + 100 * (world.players().size() - 1);
			if (health_set > 2000) {
				health_set = 2000;
			}
			// The maximum is raised before the current health is set, so setHealth is not clamped
			// to the old maximum.
			if (entity instanceof LivingEntity _livEnt0 && _livEnt0.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt0.getAttribute(Attributes.MAX_HEALTH).setBaseValue(health_set);
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) health_set);
		}
	}
}

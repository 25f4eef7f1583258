/*
 * Every living death reaches execute, which continues only for players dying in the End while the
 * option is on. It searches Ender Dragons around the End's origin. If any dragon holds a positive
 * damage total under this player's UUID key, it sets the boss-death flag in the player's attached
 * variables and marks them for syncing.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * While the better boss fight option is on, a player who dies in the End while an Ender Dragon
 * holds a damage record of theirs is flagged, so the dragon reset and the next login recover them.
 */
@EventBusSubscriber
public class BossFightPlayerDeathProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		execute(event.getEntity());
	}

	public static void execute(Entity entity) {
		if (!(entity instanceof Player) || entity.level().dimension() != Level.END || !ServerConfingurationConfiguration.BETTER_BOSS_FIGHT_ENABLED.get())
			return;
		// Same area as the dragon's player search around the End's origin.
		for (EnderDragon dragon : entity.level().getEntitiesOfClass(EnderDragon.class, new AABB(-256, -1000, -256, 256, 1000, 256), e -> true)) {
			// A total above 0 means this player hit that dragon; a player who never dealt damage
			// keeps the flag as it was. Several matching dragons set the same flag again, with the
			// same result.
			if (dragon.getPersistentData().getDoubleOr((entity.getStringUUID() + "_PlayerDamaged"), 0) > 0) {
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				_vars.BossSystem_PlayerDeathForBoss = true;
				// Flags the changed variables for syncing right after the write, so the new flag
				// value is picked up.
				_vars.markSyncDirty();
			}
		}
	}
}

/*
 * Decides on the server whether one player gets a screen shake from a source entity, and how
 * strong it is.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.network.ScreenShakeMessage;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.PacketDistributor;

public class ClientScreenShakeActiveProcedure {
	/**
	 * Shakes the screen of entity, when it is a player within distance of sourceentity, for duration
	 * client ticks. With fade the strength falls linearly to 0 at distance. The server sends the
	 * shake to that player's client; other entities are skipped.
	 */
	public static void execute(Entity entity, Entity sourceentity, boolean fade, double duration, double distance, double strength) {
		if (entity == null || sourceentity == null)
			return;
		if (entity instanceof ServerPlayer _player) {
			double _dist = entity.distanceTo(sourceentity);
			// With fade, strength 2, distance 10 and the player 4 blocks away, the sent strength
			// is 2 × (1 − 0.4) = 1.2, and at exactly 10 blocks it is 0. Duration is cut to an int
			// and strength to a float.
			if (_dist <= distance)
				PacketDistributor.sendToPlayer(_player, new ScreenShakeMessage((int) duration, (float) (fade ? strength * (1 - _dist / distance) : strength)));
		}
	}
}

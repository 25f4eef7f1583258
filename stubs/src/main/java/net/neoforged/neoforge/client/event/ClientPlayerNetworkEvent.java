// Stand-in for the game (NeoForge): the client player logging in to or out of the server.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
	public static class LoggingIn extends ClientPlayerNetworkEvent {
		/**
		 * The player is ignored here, unlike NeoForge, which keeps it for getPlayer.
		 */
		public LoggingIn(Player player) {
		}
	}

	public static class LoggingOut extends ClientPlayerNetworkEvent {
		public LoggingOut(Player player) {
		}
	}
}

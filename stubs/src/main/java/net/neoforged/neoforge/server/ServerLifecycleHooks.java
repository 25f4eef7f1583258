// Stand-in for the game (NeoForge): access to the running server.
package net.neoforged.neoforge.server;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	@Nullable
	static MinecraftServer current;

	@Nullable
	public static MinecraftServer getCurrentServer() {
		return current;
	}

	/**
	 * NeoForge has no public setter; it sets the server itself as the server starts.
	 */
	public static void setCurrentServer(@Nullable MinecraftServer s) {
		current = s;
	}
}

// Stand-in for the game (Minecraft): the client connection; its tab list mirrors the server's players.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class ClientPacketListener {
	public Collection<PlayerInfo> getOnlinePlayers() {
		List<PlayerInfo> list = new ArrayList<>();
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		for (int i = 0; server != null && i < server.getPlayerCount(); i++)
			list.add(new PlayerInfo());
		return list;
	}
}

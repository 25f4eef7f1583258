// Stand-in for the game (NeoForge): sends payloads to the client of each logged-in player (in-process).
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		// A player missing from the server's player list is skipped silently here, while NeoForge
		// sends through that player's own connection.
		if (!ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().contains(player))
			return;
		// The client's handlers get the client's own player, as in the game.
		Player client = Minecraft.getInstance().player != null ? Minecraft.getInstance().player : player;
		PayloadDispatcher.handle(payload, PacketFlow.CLIENTBOUND, client);
		for (CustomPacketPayload p : payloads)
			PayloadDispatcher.handle(p, PacketFlow.CLIENTBOUND, client);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers())
			sendToPlayer(player, payload, payloads);
	}
}

// Stand-in for the game (NeoForge): sends payloads from the client to the in-process server.
package net.neoforged.neoforge.client.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PayloadDispatcher;

public class ClientPacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		PayloadDispatcher.toServer(payload);
		for (CustomPacketPayload p : payloads)
			PayloadDispatcher.toServer(p);
	}
}

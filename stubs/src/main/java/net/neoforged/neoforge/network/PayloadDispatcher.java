// Stand-in for the game (NeoForge): the in-process network; each payload is encoded with its codec, decoded and handed to its handler.
package net.neoforged.neoforge.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadDispatcher {
	private record Entry(StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload> codec, IPayloadHandler<?> handler, boolean toServer, boolean toClient) {
	}

	private record Context(PacketFlow flow, Player player, Connection connection) implements IPayloadContext {
	}

	private static final Map<ResourceLocation, Entry> PAYLOADS = new HashMap<>();

	public static void register(CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload> codec, IPayloadHandler<?> handler, boolean toServer, boolean toClient) {
		if (PAYLOADS.putIfAbsent(type.id(), new Entry(codec, handler, toServer, toClient)) != null)
			throw new IllegalStateException("Payload " + type.id() + " registered twice");
	}

	public static void toServer(CustomPacketPayload payload) {
		Player p = Minecraft.getInstance().player;
		handle(payload, PacketFlow.SERVERBOUND, p instanceof LocalPlayer local ? local.serverPlayer() : p);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	static void handle(CustomPacketPayload payload, PacketFlow flow, Player player) {
		Entry entry = PAYLOADS.get(payload.type().id());
		if (entry == null || !(flow == PacketFlow.SERVERBOUND ? entry.toServer : entry.toClient))
			throw new IllegalStateException("Payload " + payload.type().id() + " is not registered for " + flow);
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(player.registryAccess());
		((StreamCodec) entry.codec).encode(buffer, payload);
		CustomPacketPayload decoded = (CustomPacketPayload) entry.codec.decode(buffer);
		((IPayloadHandler) entry.handler).handle(decoded, new Context(flow, player, new Connection()));
	}
}

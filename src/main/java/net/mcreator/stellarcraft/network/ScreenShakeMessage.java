/*
 * Server-to-client payload that carries a shake duration and strength. When a client receives it,
 * its handler queues ScreenShakeManager.shake with those two values on the main thread. The
 * payload is registered through StellarcraftMod.addNetworkMessage during common setup.
 */
package net.mcreator.stellarcraft.network;

import net.mcreator.stellarcraft.StellarcraftMod;
import net.mcreator.stellarcraft.client.ScreenShakeManager;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent by the server to one player: starts a screen shake of that duration (client ticks) and
 * strength on the player's client.
 */
@EventBusSubscriber
public record ScreenShakeMessage(int duration, float strength) implements CustomPacketPayload {
	/**
	 * This id must match on both ends for the client to recognise the packet.
	 */
	public static final Type<ScreenShakeMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("stellarcraft", "screen_shake"));
	/**
	 * The duration is written as an int and then the strength as a float. Constructor arguments
	 * are evaluated left to right, so readInt goes to duration and readFloat to strength.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ScreenShakeMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ScreenShakeMessage message) -> {
		buffer.writeInt(message.duration);
		buffer.writeFloat(message.strength);
	}, (RegistryFriendlyByteBuf buffer) -> new ScreenShakeMessage(buffer.readInt(), buffer.readFloat()));

	@Override
	public Type<ScreenShakeMessage> type() {
		return TYPE;
	}

	/**
	 * The work is queued instead of run on the network thread. Unlike LearningBookKeyMessage, no
	 * exceptionally handler is attached, so a failing shake does not disconnect the player.
	 */
	public static void handleData(final ScreenShakeMessage message, final IPayloadContext context) {
		// Only server-to-client packets are acted on.
		if (context.flow() == PacketFlow.CLIENTBOUND)
			context.enqueueWork(() -> ScreenShakeManager.shake(message.duration, message.strength));
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The payload is registered during common setup, before any server code can send it.
		StellarcraftMod.addNetworkMessage(ScreenShakeMessage.TYPE, ScreenShakeMessage.STREAM_CODEC, ScreenShakeMessage::handleData);
	}
}

/*
 * Client-to-server payload for key events of the Learning Book. On the server, handleData queues
 * pressAction on the main thread. For event type 0, pressAction opens LearningBookGUIMenu at the
 * player's block position and sends that position along as the menu's extra data. The payload is
 * registered with StellarcraftMod.addNetworkMessage during common setup, so it must be registered
 * before any send.
 */
package net.mcreator.stellarcraft.network;

import net.mcreator.stellarcraft.StellarcraftMod;
import net.mcreator.stellarcraft.world.inventory.LearningBookGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber
public record LearningBookKeyMessage(int eventType, int pressedms) implements CustomPacketPayload {
	/**
	 * This id names the payload on the wire, and the client and server must register it under the
	 * same namespace and path.
	 */
	public static final Type<LearningBookKeyMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("stellarcraft", "learning_book_key"));
	/**
	 * The two ints are written in field order. When decoding, Java evaluates constructor arguments
	 * left to right, so the first readInt goes to eventType and the second to pressedms.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, LearningBookKeyMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, LearningBookKeyMessage message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new LearningBookKeyMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<LearningBookKeyMessage> type() {
		return TYPE;
	}

	public static void handleData(final LearningBookKeyMessage message, final IPayloadContext context) {
		// Only client-to-server packets are acted on.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The action runs on the main thread rather than the network thread. If it fails, the
			// sender is disconnected with the exception's message as the reason.
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * A key press (eventType 0) opens the Learning Book for the player at the player's position.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		// Any other event type, or a player that is not a ServerPlayer, does nothing.
		if (type == 0 && entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = _ent.blockPosition();
			// The position is captured once and used both for the menu built on the server and for
			// the extra data the client uses to build its own. The title is a fixed literal rather
			// than a translation key.
			_ent.openMenu(new SimpleMenuProvider((id, inventory, player) -> new LearningBookGUIMenu(id, inventory, _bpos), Component.literal("Learning Book")), buf -> buf.writeBlockPos(_bpos));
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registration happens during common setup, which ties this payload's TYPE and
		// STREAM_CODEC to handleData.
		StellarcraftMod.addNetworkMessage(LearningBookKeyMessage.TYPE, LearningBookKeyMessage.STREAM_CODEC, LearningBookKeyMessage::handleData);
	}
}

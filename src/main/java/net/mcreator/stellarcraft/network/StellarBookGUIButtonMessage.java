/*
 * Carries a button press from the stellar book screen to the server as four ints: a button ID and
 * a block position. The codec writes and reads the fields in the same order, handleData queues the
 * work on the server's main thread, and handleButtonAction checks that the position's chunk is
 * loaded before running the upgrade procedure tied to that ID. registerMessage hands the type,
 * codec and handler to the mod during common setup so the payload is known before any press is
 * sent.
 */
package net.mcreator.stellarcraft.network;

import net.mcreator.stellarcraft.StellarcraftMod;
import net.mcreator.stellarcraft.procedures.SUpgBloodRushButtonProcedure;
import net.mcreator.stellarcraft.procedures.SUpgCriticalStrikeButtonProcedure;
import net.mcreator.stellarcraft.procedures.SUpgFastRecoveryButtonProcedure;
import net.mcreator.stellarcraft.procedures.SUpgLifestealButtonProcedure;
import net.mcreator.stellarcraft.procedures.SUpgLootingInstinctButtonProcedure;
import net.mcreator.stellarcraft.procedures.SUpgMeditationButtonProcedure;
import net.mcreator.stellarcraft.procedures.SUpgMomentumButtonProcedure;
import net.mcreator.stellarcraft.procedures.SUpgOrbMasteryButtonProcedure;
import net.mcreator.stellarcraft.procedures.SUpgPreservationButtonProcedure;
import net.mcreator.stellarcraft.procedures.SUpgReinforcedSkinButtonProcedure;
import net.mcreator.stellarcraft.procedures.SUpgRichVeinsButtonProcedure;
import net.mcreator.stellarcraft.procedures.SUpgSecondChanceButtonProcedure;
import net.minecraft.core.SectionPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber
public record StellarBookGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Payload ID in the stellarcraft namespace; both sides must register the same one for the
	 * packet to be routed.
	 */
	public static final Type<StellarBookGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("stellarcraft", "stellar_book_gui_buttons"));
	/**
	 * Writes buttonID, x, y, z in that order; Java evaluates constructor arguments left to right,
	 * so the four readInt calls in the reader fill the fields in the same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, StellarBookGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, StellarBookGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new StellarBookGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));
	@Override
	public Type<StellarBookGUIButtonMessage> type() {
		// Returns the shared TYPE so the network layer can route this payload to its handler.
		return TYPE;
	}

	public static void handleData(final StellarBookGUIButtonMessage message, final IPayloadContext context) {
		// Copies arriving on the client are ignored; only serverbound packets act.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork defers the action to the main thread, where the world may be changed; if
			// it throws, the sending player is disconnected with the exception's message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The sender's own level is used; blockToSectionCoord divides by 16 rounding down, so x =
		// 37 gives chunk 2 and x = -5 gives chunk -1.
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// IDs 0 to 11 each run one procedure with the same world, position and player; other
		// values do nothing, and because every check compares the single ID, at most one branch
		// runs.
		if (buttonID == 0) {

			SUpgOrbMasteryButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			SUpgRichVeinsButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			SUpgCriticalStrikeButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			SUpgPreservationButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			SUpgMeditationButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			SUpgLootingInstinctButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			SUpgMomentumButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			SUpgReinforcedSkinButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			SUpgLifestealButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			SUpgSecondChanceButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			SUpgBloodRushButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			SUpgFastRecoveryButtonProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		StellarcraftMod.addNetworkMessage(StellarBookGUIButtonMessage.TYPE, StellarBookGUIButtonMessage.STREAM_CODEC, StellarBookGUIButtonMessage::handleData);
	}
}

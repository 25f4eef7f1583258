/*
 * Sends a press on the upgrade panel to the server as a button ID plus block position, and there
 * raises one of five player stats. The record travels as four ints, is handled only when
 * serverbound and on the main thread, and is dropped if the position's chunk isn't loaded.
 * Registration happens at common setup so the payload type exists before any press is sent.
 */
package net.mcreator.stellarcraft.network;

import net.mcreator.stellarcraft.StellarcraftMod;
import net.mcreator.stellarcraft.procedures.UpgradeDamageStatProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeHealthStatProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeIntelligenceStatProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeStaminaRegenerationStatProcedure;
import net.mcreator.stellarcraft.procedures.UpgradeStaminaStatProcedure;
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
public record UpgradePanelButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<UpgradePanelButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("stellarcraft", "upgrade_panel_buttons"));
	/**
	 * Writes buttonID, x, y, z; the reading lambda takes them back in this same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, UpgradePanelButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, UpgradePanelButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new UpgradePanelButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));
	@Override
	public Type<UpgradePanelButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final UpgradePanelButtonMessage message, final IPayloadContext context) {
		// Client-bound copies are ignored.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// An exception thrown by a stat procedure ends the sender's connection, showing the
			// exception message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The position is checked against the sender's level; an unloaded chunk ends the handler
		// before any stat changes.
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// IDs 0 to 4 pick health, damage, stamina, stamina regeneration and intelligence; any
		// other value falls through with no effect.
		if (buttonID == 0) {

			UpgradeHealthStatProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			UpgradeDamageStatProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			UpgradeStaminaStatProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			UpgradeStaminaRegenerationStatProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			UpgradeIntelligenceStatProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs once at common setup through the annotated subscriber, passing the type, codec and
	 * handler to the mod.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		StellarcraftMod.addNetworkMessage(UpgradePanelButtonMessage.TYPE, UpgradePanelButtonMessage.STREAM_CODEC, UpgradePanelButtonMessage::handleData);
	}
}

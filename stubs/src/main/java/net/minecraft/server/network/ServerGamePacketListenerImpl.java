// Stand-in for the game (Minecraft): the server side of a player's connection; titles and subtitles print, other packets are inert.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public ServerPlayer player;
	protected final Connection connection;

	public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
		this.connection = connection;
		this.player = player;
	}

	/**
	 * Only titles and subtitles are printed; every other packet is dropped, where the game sends
	 * each one to the client.
	 */
	public void send(Packet<?> packet) {
		if (packet instanceof ClientboundSetTitleTextPacket title)
			Main.print("[title] " + title.text().getString());
		else if (packet instanceof ClientboundSetSubtitleTextPacket subtitle)
			Main.print("[subtitle] " + subtitle.text().getString());
	}

	public void teleport(double x, double y, double z, float yRot, float xRot) {
		player.teleportTo(x, y, z);
		player.setYRot(yRot);
		player.setXRot(xRot);
	}
}

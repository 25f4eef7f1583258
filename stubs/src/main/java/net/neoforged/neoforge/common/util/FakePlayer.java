// Stand-in for the game (NeoForge): a server player that is not connected (prints nothing, not in any level).
package net.neoforged.neoforge.common.util;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, String name) {
		super(level.getServer(), level, name);
		connection = new ServerGamePacketListenerImpl(level.getServer(), new Connection(), this) {
			@Override
			public void send(Packet<?> packet) {
			}
		};
	}
}

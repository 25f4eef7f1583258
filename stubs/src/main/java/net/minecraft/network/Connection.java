// Stand-in for the game (Minecraft): the player's network connection; disconnecting prints the reason.
package net.minecraft.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;

public class Connection {
	public void disconnect(Component reason) {
		// This only prints, where the game closes the channel.
		Main.print("[error] Disconnected: " + reason.getString());
	}
}

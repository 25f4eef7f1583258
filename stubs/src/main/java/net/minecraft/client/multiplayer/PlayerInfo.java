// Stand-in for the game (Minecraft): a tab-list entry of an online player.
package net.minecraft.client.multiplayer;

public class PlayerInfo {
}

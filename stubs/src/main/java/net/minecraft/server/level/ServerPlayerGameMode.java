// Stand-in for the game (Minecraft): a player's game mode.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	protected final ServerPlayer player;
	private GameType type = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public GameType getGameModeForPlayer() {
		return type;
	}

	public boolean changeGameModeForPlayer(GameType t) {
		if (t == type)
			return false;
		// Only the abilities change here; the game also updates the clients.
		type = t;
		t.updatePlayerAbilities(player.getAbilities());
		return true;
	}
}

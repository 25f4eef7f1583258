// Stand-in for the game (Minecraft): the client's copy of the joined player, copied from the server player before each client action.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

public class LocalPlayer extends Player {
	private ServerPlayer server;

	public LocalPlayer(ClientLevel level, ServerPlayer server) {
		super(level, server.getScoreboardName());
		copyFrom(server);
	}

	public ServerPlayer serverPlayer() {
		return server;
	}

	// What the game keeps in step through its packets: saved data (attachments, inventory, xp, health, food, effects, position), id and age.
	public void copyFrom(ServerPlayer p) {
		server = p;
		setId(p.getId());
		TagValueOutput out = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, p.registryAccess());
		p.saveWithoutId(out);
		removeAllEffects();
		load(TagValueInput.create(ProblemReporter.DISCARDING, p.registryAccess(), out.buildResult()));
		tickCount = p.tickCount;
	}

	@Override
	public GameType gameMode() {
		return server.gameMode();
	}

	@Override
	public Entity getVehicle() {
		return server.getVehicle();
	}

	@Override
	public void closeContainer() {
		// Closes the server player's menu directly here, where Minecraft sends a close packet.
		server.closeContainer();
		super.closeContainer();
		Minecraft.getInstance().setScreen(null);
	}
}

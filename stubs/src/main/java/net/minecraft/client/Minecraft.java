// Stand-in for the game (Minecraft): the client singleton; its player is the joined server player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.Main;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Player player;
	public ClientLevel level;
	public final Options options = new Options();
	public final Font font = new Font();
	public final GameRenderer gameRenderer = new GameRenderer();
	public Screen screen;
	private final SoundManager soundManager = new SoundManager();
	private final ClientPacketListener connection = new ClientPacketListener();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public void setScreen(Screen next) {
		Screen old = screen;
		screen = next;
		if (old != null && old != next)
			old.removed();
		if (next != null && next != old) {
			// Every screen is laid out at a fixed 427 by 240, where the game uses the window's
			// GUI-scaled size.
			next.init(this, 427, 240);
			Main.print("[screen] " + next.getTitle().getString());
		}
	}

	public void tick() {
		if (player instanceof LocalPlayer local)
			local.copyFrom(local.serverPlayer());
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		if (screen != null)
			screen.tick();
		soundManager.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}
}

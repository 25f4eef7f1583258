/*
 * On each client tick, checks the starfall map variable and the local player's
 * starfall_music_active flag, and starts StarfallMusicSound at most once per starfall.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.mcreator.stellarcraft.sound.StarfallMusicSound;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Client only. Plays the starfall music once per starfall for the local player whose
 * starfall_music_active flag the starfall start has set.
 */
@EventBusSubscriber(Dist.CLIENT)
public class StarfallMusicPlayProcedure {
	/**
	 * This flag persists across ticks. It is set when the music starts and cleared on any tick
	 * with no active starfall, so the next starfall can play the music again.
	 */
	private static boolean played = false;

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Player player = Minecraft.getInstance().player;
		if (player == null)
			return;
		if (!StellarcraftModVariables.MapVariables.get(Minecraft.getInstance().level).EventStarfall_Active) {
			played = false;
		} else if (!played && player.getData(StellarcraftModVariables.PLAYER_VARIABLES).starfall_music_active) {
			played = true;
			Minecraft.getInstance().getSoundManager().play(new StarfallMusicSound(player));
		}
	}
}

/*
 * Plays the star rain theme once on the music channel, at full volume and pitch with no delay, as
 * a client sound instance tied to one player. On each tick it stops itself once that player
 * reference is null or removed from the world.
 */
package net.mcreator.stellarcraft.sound;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class StarfallMusicSound extends AbstractTickableSoundInstance {

    private final Player player;

    public StarfallMusicSound(Player player) {
        super(
                BuiltInRegistries.SOUND_EVENT.getValue(
                        ResourceLocation.parse("stellarcraft:star_rain_theme_music")
                ),
                SoundSource.MUSIC,
                SoundInstance.createUnseededRandom()
        );
        this.player = player;
        // Not looping, so the track ends on its own; tick only cuts it short.
        this.looping = false;
        this.delay = 0;
        this.volume = 1.0F;
        this.pitch = 1.0F;
        this.relative = true; // Plays relative to the listener
    }

    @Override
    public void tick() {
        // Stop sound once the player is missing or removed
        if (player == null || player.isRemoved()) {
            // Marks the instance stopped, so the sound engine drops it on its next update.
            stop();
        }
    }
}

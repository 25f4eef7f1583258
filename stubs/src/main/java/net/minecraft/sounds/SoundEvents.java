// Stand-in for the game (Minecraft): the vanilla sound events the game and the mod use.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	/**
	 * This stub defines only two of the game's sound events.
	 */
	public static final SoundEvent ITEM_PICKUP = register("entity.item.pickup");
	public static final SoundEvent PLAYER_LEVELUP = register("entity.player.levelup");

	private static SoundEvent register(String id) {
		ResourceLocation rl = ResourceLocation.withDefaultNamespace(id);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, rl, SoundEvent.createVariableRangeEvent(rl));
	}
}

// Stand-in for the game (Minecraft): the sprites of a widget by enabled and focused state.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused, ResourceLocation disabledFocused) {
	public WidgetSprites(ResourceLocation sprite, ResourceLocation focused) {
		this(sprite, sprite, focused, focused);
	}

	public ResourceLocation get(boolean isEnabled, boolean isFocused) {
		return isEnabled ? (isFocused ? enabledFocused : enabled) : (isFocused ? disabledFocused : disabled);
	}
}

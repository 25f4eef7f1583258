// Stand-in for the game (Minecraft): a fixed-width font, 6 px per character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
	public int width(String text) {
		// Every character is 6 px wide and formatting is ignored, unlike the game's font, which
		// measures each glyph.
		return text == null ? 0 : 6 * text.length();
	}

	public int width(Component text) {
		return width(text.getString());
	}
}

// Stand-in for the game (Minecraft): colour, bold and italic of a text component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, Boolean bold, Boolean italic) {
	public static final Style EMPTY = new Style(null, null, null);

	public Style withColor(TextColor color) {
		return new Style(color, bold, italic);
	}

	public Style withColor(ChatFormatting format) {
		return withColor(TextColor.fromLegacyFormat(format));
	}

	public Style withBold(Boolean bold) {
		return new Style(color, bold, italic);
	}

	public Style withItalic(Boolean italic) {
		return new Style(color, bold, italic);
	}

	public Style applyFormat(ChatFormatting format) {
		return switch (format) {
			case BOLD -> withBold(true);
			case ITALIC -> withItalic(true);
			case RESET -> EMPTY;
			default -> format.isColor() ? withColor(format) : this;
		};
	}
}

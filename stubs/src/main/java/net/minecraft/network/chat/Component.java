// Stand-in for the game (Minecraft): a chat text (literal or translated) with a style and appended parts.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
	Style getStyle();

	MutableComponent copy();

	static MutableComponent literal(String text) {
		return new MutableComponent(text, null);
	}

	static MutableComponent translatable(String key) {
		return new MutableComponent(key, new Object[0]);
	}

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(key, args);
	}

	static MutableComponent empty() {
		return literal("");
	}
}

// Stand-in for the game (Brigadier): a text shown to the command source.
package com.mojang.brigadier;

public interface Message {
	String getString();
}

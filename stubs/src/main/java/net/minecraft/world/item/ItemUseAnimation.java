// Stand-in for the game (Minecraft): the animation of an item in use.
package net.minecraft.world.item;

public enum ItemUseAnimation {
	NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW, SPYGLASS, TOOT_HORN, BRUSH, BUNDLE;
}

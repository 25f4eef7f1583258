// Stand-in for the game (NeoForge): the two physical sides.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}

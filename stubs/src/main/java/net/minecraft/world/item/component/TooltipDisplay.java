// Stand-in for the game (Minecraft): which tooltip parts are shown.
package net.minecraft.world.item.component;

/**
 * No set of hidden components, unlike the game's record.
 */
public record TooltipDisplay(boolean hideTooltip) {
	public static final TooltipDisplay DEFAULT = new TooltipDisplay(false);
}

// Stand-in for the game (Minecraft): damage types an item entity resists (fire-resistant items).
package net.minecraft.world.item.component;

/**
 * A plain string here, not the game's damage type tag key.
 */
public record DamageResistant(String types) {
}

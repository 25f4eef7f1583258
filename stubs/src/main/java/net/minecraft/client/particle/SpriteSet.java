// Stand-in for the game (Minecraft): the sprites loaded for a particle type (none here).
package net.minecraft.client.particle;

public interface SpriteSet {
}

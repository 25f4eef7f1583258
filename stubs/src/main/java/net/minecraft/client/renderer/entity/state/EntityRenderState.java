// Stand-in for the game (Minecraft): the per-frame state an entity renderer draws from.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
}

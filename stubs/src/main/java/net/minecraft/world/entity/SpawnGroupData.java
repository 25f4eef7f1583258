// Stand-in for the game (Minecraft): data shared by a spawned group.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}

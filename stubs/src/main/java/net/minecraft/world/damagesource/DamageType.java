// Stand-in for the game (Minecraft): a damage type (from data/*/damage_type JSON or built in).
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}

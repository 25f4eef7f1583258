// Stand-in for the game (Minecraft): factory of common damage sources.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
		return new DamageSource(DamageTypes.holderOrThrow(key), direct, causing);
	}

	public DamageSource source(ResourceKey<DamageType> key) {
		return source(key, null, null);
	}

	/**
	 * Each call in this stub builds a new DamageSource, unlike the game, which builds the fixed
	 * sources such as generic or fall once and returns the same object.
	 */
	public DamageSource generic() {
		return source(DamageTypes.GENERIC);
	}

	public DamageSource genericKill() {
		return source(DamageTypes.GENERIC_KILL);
	}

	public DamageSource fall() {
		return source(DamageTypes.FALL);
	}

	public DamageSource starve() {
		return source(DamageTypes.STARVE);
	}

	public DamageSource onFire() {
		return source(DamageTypes.ON_FIRE);
	}

	public DamageSource magic() {
		return source(DamageTypes.MAGIC);
	}

	public DamageSource fellOutOfWorld() {
		return source(DamageTypes.FELL_OUT_OF_WORLD);
	}

	public DamageSource playerAttack(Player p) {
		return source(DamageTypes.PLAYER_ATTACK, p, p);
	}

	public DamageSource explosion(@Nullable Entity direct, @Nullable Entity causing) {
		return source(causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
	}
}

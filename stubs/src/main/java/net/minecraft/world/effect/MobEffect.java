// Stand-in for the game (Minecraft): a mob effect.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	public MobEffectCategory getCategory() {
		return category;
	}

	public int getColor() {
		return color;
	}

	public String getDescriptionId() {
		var id = BuiltInRegistries.MOB_EFFECT.getKey(this);
		// An unregistered effect gives "effect.unknown" in this stub, unlike the game, which gives
		// "effect.unregistered_sadface".
		return id == null ? "effect.unknown" : "effect." + id.getNamespace() + "." + id.getPath();
	}
}

// Stand-in for the game (Minecraft): hunger, saturation and exhaustion of a player.
package net.minecraft.world.food;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.GameRules;

public class FoodData {
	private int foodLevel = 20, tickTimer;
	private float saturationLevel = 5f, exhaustionLevel;

	public void eat(int food, float saturation) {
		foodLevel = Mth.clamp(food + foodLevel, 0, 20);
		saturationLevel = Mth.clamp(saturation + saturationLevel, 0f, foodLevel);
	}

	public void eat(FoodProperties p) {
		eat(p.nutrition(), p.saturation());
	}

	public void tick(ServerPlayer player) {
		// Food drops even on peaceful here; the game lowers it only on other difficulties.
		if (exhaustionLevel > 4f) {
			exhaustionLevel -= 4f;
			if (saturationLevel > 0)
				saturationLevel = Math.max(saturationLevel - 1f, 0);
			else
				foodLevel = Math.max(foodLevel - 1, 0);
		}
		boolean regen = player.level().getGameRules().getBoolean(GameRules.RULE_NATURAL_REGENERATION);
		if (regen && saturationLevel > 0 && player.isHurt() && foodLevel >= 20) {
			if (++tickTimer >= 10) {
				float f = Math.min(saturationLevel, 6f);
				player.heal(f / 6f);
				addExhaustion(f);
				tickTimer = 0;
			}
		} else if (regen && foodLevel >= 18 && player.isHurt()) {
			if (++tickTimer >= 80) {
				player.heal(1f);
				addExhaustion(6f);
				tickTimer = 0;
			}
		} else if (foodLevel <= 0) {
			if (++tickTimer >= 80) {
				// Only the easy rule here; in the game hard difficulty starves to death and normal
				// down to 1 health.
				if (player.getHealth() > 10f)
					player.hurt(player.damageSources().starve(), 1f);
				tickTimer = 0;
			}
		} else
			tickTimer = 0;
	}

	public void addExhaustion(float e) {
		exhaustionLevel = Math.min(exhaustionLevel + e, 40f);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int f) {
		foodLevel = f;
	}

	public float getSaturationLevel() {
		return saturationLevel;
	}

	public void setSaturation(float s) {
		saturationLevel = s;
	}

	public boolean needsFood() {
		return foodLevel < 20;
	}
}

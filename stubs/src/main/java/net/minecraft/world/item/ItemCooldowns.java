// Stand-in for the game (Minecraft): a player's item cooldowns, counted down by tick().
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ItemCooldowns {
	private final Map<ResourceLocation, int[]> cooldowns = new HashMap<>();
	private int tickCount;

	public ResourceLocation getCooldownGroup(ItemStack stack) {
		// Always the item's key here; the game uses a stack's use-cooldown group when it has one.
		return BuiltInRegistries.ITEM.getKey(stack.getItem());
	}

	public boolean isOnCooldown(ItemStack stack) {
		return getCooldownPercent(stack, 0) > 0;
	}

	public float getCooldownPercent(ItemStack stack, float partialTick) {
		int[] c = cooldowns.get(getCooldownGroup(stack));
		if (c == null)
			return 0;
		float total = c[1] - c[0];
		float left = c[1] - (tickCount + partialTick);
		return Math.max(0, Math.min(1, left / total));
	}

	public void tick() {
		tickCount++;
		cooldowns.values().removeIf(c -> c[1] <= tickCount);
	}

	public void addCooldown(ItemStack stack, int ticks) {
		addCooldown(getCooldownGroup(stack), ticks);
	}

	public void addCooldown(ResourceLocation group, int ticks) {
		cooldowns.put(group, new int[] { tickCount, tickCount + ticks });
	}
}

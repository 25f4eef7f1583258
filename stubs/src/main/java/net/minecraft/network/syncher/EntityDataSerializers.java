// Stand-in for the game (Minecraft): the synced data value kinds the mod uses.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
	/**
	 * These are empty markers here; the game's serializers also encode and copy values.
	 */
	public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Long> LONG = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<ItemStack> ITEM_STACK = new EntityDataSerializer<>() {
	};
}

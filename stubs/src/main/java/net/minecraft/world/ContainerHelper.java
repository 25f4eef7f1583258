// Stand-in for the game (Minecraft): saving and splitting container stacks.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Each saved entry here nests the stack under an "item" key beside "Slot", unlike the game, which
 * writes the stack's own fields into the same entry as "Slot".
 */
public class ContainerHelper {
	public static ItemStack removeItem(List<ItemStack> stacks, int slot, int amount) {
		return slot >= 0 && slot < stacks.size() && !stacks.get(slot).isEmpty() && amount > 0 ? stacks.get(slot).split(amount) : ItemStack.EMPTY;
	}

	public static ItemStack takeItem(List<ItemStack> stacks, int slot) {
		if (slot < 0 || slot >= stacks.size())
			return ItemStack.EMPTY;
		ItemStack out = stacks.get(slot);
		stacks.set(slot, ItemStack.EMPTY);
		return out;
	}

	public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
		saveAllItems(output, items, true);
	}

	public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items, boolean alwaysPutTag) {
		ValueOutput.ValueOutputList list = output.childrenList("Items");
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).isEmpty()) {
				ValueOutput child = list.addChild();
				child.putByte("Slot", (byte) i);
				child.store("item", ItemStack.CODEC, items.get(i));
			}
		if (list.isEmpty() && !alwaysPutTag)
			output.discard("Items");
	}

	public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
		for (ValueInput child : input.childrenListOrEmpty("Items")) {
			int slot = child.getByteOr("Slot", (byte) 0) & 255;
			if (slot < items.size())
				child.read("item", ItemStack.CODEC).ifPresent(s -> items.set(slot, s));
		}
	}
}

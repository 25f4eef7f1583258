// Stand-in for the game (Minecraft): the player's inventory: 36 main slots, armor 36-39, offhand 40.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Inventory implements Container {
	public static final int INVENTORY_SIZE = 36, SLOT_OFFHAND = 40;
	public final Player player;
	private final NonNullList<ItemStack> items = NonNullList.withSize(41, ItemStack.EMPTY);
	private int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	public static int slotOf(EquipmentSlot s) {
		return s == EquipmentSlot.OFFHAND ? SLOT_OFFHAND : s.isArmor() ? 36 + s.getIndex() : -1;
	}

	public int getSelectedSlot() {
		return selected;
	}

	/**
	 * Any value is taken here; the game accepts only hotbar slots 0 to 8.
	 */
	public void setSelectedSlot(int s) {
		selected = s;
	}

	public ItemStack getSelectedItem() {
		return items.get(selected);
	}

	public void setSelectedItem(ItemStack s) {
		items.set(selected, s);
	}

	@Override
	public int getContainerSize() {
		return items.size();
	}

	@Override
	public boolean isEmpty() {
		return items.stream().allMatch(ItemStack::isEmpty);
	}

	@Override
	public ItemStack getItem(int i) {
		return i >= 0 && i < items.size() ? items.get(i) : ItemStack.EMPTY;
	}

	@Override
	public void setItem(int i, ItemStack s) {
		items.set(i, s);
	}

	@Override
	public ItemStack removeItem(int i, int n) {
		ItemStack s = getItem(i);
		return s.isEmpty() ? ItemStack.EMPTY : s.split(n);
	}

	@Override
	public ItemStack removeItemNoUpdate(int i) {
		ItemStack s = getItem(i);
		items.set(i, ItemStack.EMPTY);
		return s;
	}

	/**
	 * Does nothing here; the game counts each change.
	 */
	@Override
	public void setChanged() {
	}

	/**
	 * Always true here; the game refuses once the owning player is removed or out of reach.
	 */
	@Override
	public boolean stillValid(Player p) {
		return true;
	}

	@Override
	public void clearContent() {
		for (int i = 0; i < items.size(); i++)
			items.set(i, ItemStack.EMPTY);
	}

	public Component getDisplayName() {
		return Component.translatable("container.inventory");
	}

	// Merges into matching stacks (selected slot, offhand, then main), then fills empty slots; the stack shrinks by what fits.
	public boolean add(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		int[] order = new int[37];
		order[0] = selected;
		order[1] = SLOT_OFFHAND;
		for (int i = 0, k = 2; i < INVENTORY_SIZE; i++)
			if (i != selected)
				order[k++] = i;
		for (int i : order) {
			ItemStack s = items.get(i);
			if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack) && s.getCount() < s.getMaxStackSize()) {
				int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
				s.grow(n);
				stack.shrink(n);
				if (stack.isEmpty())
					return true;
			}
		}
		for (int i = 0; i < INVENTORY_SIZE; i++)
			if (items.get(i).isEmpty()) {
				int n = Math.min(stack.getCount(), stack.getMaxStackSize());
				items.set(i, stack.copyWithCount(n));
				stack.shrink(n);
				if (stack.isEmpty())
					return true;
			}
		return false;
	}

	public void placeItemBackInInventory(ItemStack stack) {
		if (!add(stack) && !stack.isEmpty())
			player.drop(stack, false);
	}

	public boolean contains(ItemStack stack) {
		return contains(s -> !s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack));
	}

	public boolean contains(Predicate<ItemStack> p) {
		return items.stream().anyMatch(p);
	}

	public void dropAll() {
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).isEmpty()) {
				player.drop(items.get(i), true);
				items.set(i, ItemStack.EMPTY);
			}
	}

	public void replaceWith(Inventory o) {
		for (int i = 0; i < items.size(); i++)
			items.set(i, o.items.get(i));
		selected = o.selected;
	}

	public void save(ValueOutput out) {
		ContainerHelper.saveAllItems(out, items);
	}

	public void load(ValueInput in) {
		clearContent();
		ContainerHelper.loadAllItems(in, items);
	}

	public void tick() {
		for (int i = 0; i < items.size(); i++) {
			ItemStack s = items.get(i);
			if (!s.isEmpty() && player.level() instanceof net.minecraft.server.level.ServerLevel sl)
				s.inventoryTick(sl, player, i == selected ? EquipmentSlot.MAINHAND : i == SLOT_OFFHAND ? EquipmentSlot.OFFHAND : null);
		}
	}
}

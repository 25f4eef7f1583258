// Stand-in for the game (Minecraft): a menu's slots; one process, so server and screen share the same stacks.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	@Nullable
	private final MenuType<?> menuType;
	public final int containerId;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	protected void addStandardInventorySlots(Container inventory, int x, int y) {
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				addSlot(new Slot(inventory, col + row * 9 + 9, x + col * 18, y + row * 18));
		for (int col = 0; col < 9; col++)
			addSlot(new Slot(inventory, col, x + col * 18, y + 58));
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public NonNullList<ItemStack> getItems() {
		NonNullList<ItemStack> items = NonNullList.create();
		for (Slot s : slots)
			items.add(s.getItem());
		return items;
	}

	public void broadcastChanges() {
	}

	public void slotsChanged(Container container) {
		broadcastChanges();
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	public void removed(Player player) {
	}

	protected void clearContainer(Player player, Container container) {
		// Items always go back to the inventory here; the game drops them instead when the player
		// is dead or has left.
		for (int i = 0; i < container.getContainerSize(); i++)
			player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(i));
	}

	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if (stack.isStackable())
			for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
				Slot slot = slots.get(i);
				ItemStack there = slot.getItem();
				if (!there.isEmpty() && ItemStack.isSameItemSameComponents(stack, there)) {
					int max = slot.getMaxStackSize(there);
					int n = Math.min(stack.getCount(), max - there.getCount());
					if (n > 0) {
						there.grow(n);
						stack.shrink(n);
						slot.setChanged();
						moved = true;
					}
				}
			}
		// Keeps filling empty slots until the stack is gone; the game fills only the first empty
		// slot that takes it.
		for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
			Slot slot = slots.get(i);
			if (!slot.hasItem() && slot.mayPlace(stack)) {
				slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
				moved = true;
			}
		}
		return moved;
	}
}

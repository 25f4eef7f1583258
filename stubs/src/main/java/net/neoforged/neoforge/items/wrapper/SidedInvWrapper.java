// Stand-in for the game (NeoForge): an item handler over the slots a WorldlyContainer exposes on one side.
package net.neoforged.neoforge.items.wrapper;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SidedInvWrapper implements IItemHandlerModifiable {
	private final WorldlyContainer inv;
	@Nullable
	private final Direction side;

	public SidedInvWrapper(WorldlyContainer inv, @Nullable Direction side) {
		this.inv = inv;
		this.side = side;
	}

	private int slot(int slot) {
		int[] slots = inv.getSlotsForFace(side);
		return slot >= 0 && slot < slots.length ? slots[slot] : -1;
	}

	@Override
	public int getSlots() {
		return inv.getSlotsForFace(side).length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		int i = slot(slot);
		return i < 0 ? ItemStack.EMPTY : inv.getItem(i);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		int i = slot(slot);
		if (i >= 0)
			inv.setItem(i, stack);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		int i = slot(slot);
		return i < 0 ? stack : insert(inv, i, stack, simulate, inv.canPlaceItem(i, stack) && inv.canPlaceItemThroughFace(i, stack, side));
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		int i = slot(slot);
		return i < 0 || !inv.canTakeItemThroughFace(i, inv.getItem(i), side) ? ItemStack.EMPTY : extract(inv, i, amount, simulate);
	}

	@Override
	public int getSlotLimit(int slot) {
		return inv.getMaxStackSize();
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		int i = slot(slot);
		return i >= 0 && inv.canPlaceItem(i, stack) && inv.canPlaceItemThroughFace(i, stack, side);
	}

	static ItemStack insert(Container inv, int slot, ItemStack stack, boolean simulate, boolean valid) {
		if (stack.isEmpty() || !valid)
			return stack;
		ItemStack there = inv.getItem(slot);
		int limit = inv.getMaxStackSize(stack);
		if (!there.isEmpty() && !ItemStack.isSameItemSameComponents(there, stack))
			return stack;
		int n = Math.min(stack.getCount(), limit - there.getCount());
		if (n <= 0)
			return stack;
		if (!simulate) {
			if (there.isEmpty())
				inv.setItem(slot, stack.copyWithCount(n));
			else {
				there.grow(n);
				inv.setChanged();
			}
		}
		return stack.copyWithCount(stack.getCount() - n);
	}

	static ItemStack extract(Container inv, int slot, int amount, boolean simulate) {
		ItemStack there = inv.getItem(slot);
		if (amount <= 0 || there.isEmpty())
			return ItemStack.EMPTY;
		if (simulate)
			return there.copyWithCount(Math.min(amount, there.getCount()));
		return inv.removeItem(slot, Math.min(amount, there.getCount()));
	}
}

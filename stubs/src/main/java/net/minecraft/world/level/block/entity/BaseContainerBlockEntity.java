// Stand-in for the game (Minecraft): a block entity with an inventory that opens a menu.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
	@Nullable
	private Component name;

	protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	protected abstract Component getDefaultName();

	protected abstract NonNullList<ItemStack> getItems();

	protected abstract void setItems(NonNullList<ItemStack> items);

	protected abstract AbstractContainerMenu createMenu(int id, Inventory inventory);

	public Component getName() {
		return name != null ? name : getDefaultName();
	}

	@Override
	public Component getDisplayName() {
		return getName();
	}

	@Override
	@Nullable
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// Always builds the menu; the game first checks the container lock through canOpen and
		// returns null when it fails.
		return createMenu(id, inventory);
	}

	@Override
	public boolean isEmpty() {
		return getItems().stream().allMatch(ItemStack::isEmpty);
	}

	@Override
	public ItemStack getItem(int i) {
		return getItems().get(i);
	}

	@Override
	public ItemStack removeItem(int i, int n) {
		ItemStack s = ContainerHelper.removeItem(getItems(), i, n);
		if (!s.isEmpty())
			setChanged();
		return s;
	}

	@Override
	public ItemStack removeItemNoUpdate(int i) {
		return ContainerHelper.takeItem(getItems(), i);
	}

	@Override
	public void setItem(int i, ItemStack s) {
		getItems().set(i, s);
		// Caps at the stack's own limit only; the game also applies the container's maximum stack
		// size.
		s.limitSize(s.getMaxStackSize());
		setChanged();
	}

	@Override
	public boolean stillValid(Player p) {
		return Container.stillValidBlockEntity(this, p);
	}

	@Override
	public void clearContent() {
		getItems().clear();
	}
}

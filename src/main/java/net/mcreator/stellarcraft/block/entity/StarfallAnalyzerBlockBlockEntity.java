/*
 * Container block entity with zero slots, used by the starfall analyzer. It saves and loads an
 * empty item list, exposes no slot on any face and builds no menu.
 */
package net.mcreator.stellarcraft.block.entity;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.init.StellarcraftModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * No code puts items in this block, so its inventory is empty; it is a WorldlyContainer because
 * its item handler capability is built on one.
 */
public class StarfallAnalyzerBlockBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {
	/**
	 * Size 0. getContainerSize reads this list, so every slot-based method sees an empty
	 * container.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(0, ItemStack.EMPTY);

	public StarfallAnalyzerBlockBlockEntity(BlockPos position, BlockState state) {
		super(StellarcraftModBlockEntities.STARFALL_ANALYZER_BLOCK.get(), position, state);
	}

	@Override
	protected void loadAdditional(ValueInput valueInput) {
		super.loadAdditional(valueInput);
		// The new list is sized from the current list before loading, so it stays at 0 slots.
		// loadAllItems skips saved entries whose slot index does not fit the list.
		this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(valueInput, this.stacks);
	}

	@Override
	protected void saveAdditional(ValueOutput valueOutput) {
		super.saveAdditional(valueOutput);
		// Writes the item list, which is empty here, alongside the base container data.
		ContainerHelper.saveAllItems(valueOutput, this.stacks);
	}

	@Override
	public int getContainerSize() {
		return this.stacks.size();
	}

	@Override
	protected Component getDefaultName() {
		// Used as the title when the block has no custom name.
		return Component.translatable("block.stellarcraft.starfall_analyzer_block");
	}

	@Override
	protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// The analyzer has no menu: using it shows its readings instead.
		return null;
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// No face exposes a slot, so automation reaches nothing in this block.
		return new int[0];
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		// Defers to the container's general placement check. With no slots exposed, there is no
		// index for it to judge.
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		return true;
	}
}

/*
 * The table's block entity holds three slots and a progress counter. tick runs every server tick
 * from the block's ticker. While the slots match a table recipe, each step takes one point of
 * "capacity" from the catalyst's custom data. After CRAFT_TICKS steps it consumes one template and
 * one dust, then calls the resonance procedure with a copy of the dust. Every change goes through
 * setChanged, which also pushes a block update carrying the full saved data, so the client copy
 * tracks the slots and progress.
 */
package net.mcreator.stellarcraft.block.entity;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.init.StellarcraftModBlockEntities;
import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.jei_recipes.StellarTableRecipeTypeRecipe;
import net.mcreator.stellarcraft.procedures.StatUpgradeSmithingTemplateResonanceProcedure;
import net.mcreator.stellarcraft.world.inventory.StellarTableGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Slots: 0 template (the result lands here), 1 star dust, 2 catalyst, in the order of the
 * recipe's ingredients.
 */
public class StellarTableBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {
	// 180 seconds, as the recipe category says.
	public static final int CRAFT_TICKS = 3600;
	/**
	 * Always 3 slots. loadAdditional rebuilds the list at this same size.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(3, ItemStack.EMPTY);
	/**
	 * Between ticks it stays from 0 to CRAFT_TICKS - 1. It resets to 0 on completion or on a
	 * mismatch, and it is saved with the block.
	 */
	private int progress = 0;

	public StellarTableBlockEntity(BlockPos position, BlockState state) {
		super(StellarcraftModBlockEntities.STELLAR_TABLE.get(), position, state);
	}

	/**
	 * While the slots match a recipe and the catalyst holds charge, each tick uses one point of
	 * its capacity and advances the craft; without charge the craft waits, and it restarts when
	 * the slots stop matching. At the end the template and the dust are used and the rolled
	 * upgrade goes into slot 0.
	 */
	public void tick() {
		ItemStack catalyst = this.stacks.get(2);
		// False whenever level is not a ServerLevel, for example before the block is placed in a
		// level. The recipe input is built from the three stacks as they are now.
		boolean matches = this.level instanceof ServerLevel _level && _level.recipeAccess()
				.getRecipeFor(StellarTableRecipeTypeRecipe.Type.INSTANCE, new StellarTableRecipeTypeRecipe.Input(this.stacks.get(0), this.stacks.get(1), catalyst), _level).isPresent();
		if (!matches) {
			// Only the first mismatch marks the block changed. An idle table then sends no block
			// update each tick.
			if (this.progress != 0) {
				this.progress = 0;
				this.setChanged();
			}
			return;
		}
		// A catalyst with no "capacity" value reads as 0 and stalls the craft.
		final double capacity = catalyst.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("capacity", 0);
		// Returns before setChanged, so a stalled table keeps its progress and sends no updates.
		if (capacity <= 0)
			return;
		// Math.max stops the stored value from going negative. A catalyst at 0.5 still counts as
		// charged and buys one full step, then stores 0. A catalyst at 3600 lasts exactly one full
		// craft.
		CustomData.update(DataComponents.CUSTOM_DATA, catalyst, tag -> tag.putDouble("capacity", Math.max(0, capacity - 1)));
		this.progress++;
		if (this.progress >= CRAFT_TICKS) {
			// The copy is taken before shrinking. With a single dust, shrink(1) leaves slot 1
			// empty, but the procedure still receives the item and its data.
			ItemStack dust = this.stacks.get(1).copy();
			// Slot 0 is emptied by one, which makes room for the result.
			this.stacks.get(0).shrink(1);
			this.stacks.get(1).shrink(1);
			this.progress = 0;
			StatUpgradeSmithingTemplateResonanceProcedure.execute(this.level, this.worldPosition.getX(), this.worldPosition.getY(), this.worldPosition.getZ(), dust);
		}
		// Reached on every progressing tick, so each step sends one block update.
		this.setChanged();
	}

	public int getProgress() {
		return this.progress;
	}

	@Override
	public void setChanged() {
		// Flag 3 on sendBlockUpdated notifies neighbours and sends the change to clients.
		super.setChanged();
		// The screen reads the slots and the progress from the client's copy of this block.
		if (this.level != null)
			this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), 3);
	}

	@Override
	protected void loadAdditional(ValueInput valueInput) {
		super.loadAdditional(valueInput);
		// Rebuilt at the current size of 3 before loading. Saved entries outside slots 0 to 2 are
		// skipped.
		this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(valueInput, this.stacks);
		// Saves without a "progress" entry start at 0.
		this.progress = valueInput.getIntOr("progress", 0);
	}

	@Override
	protected void saveAdditional(ValueOutput valueOutput) {
		super.saveAdditional(valueOutput);
		ContainerHelper.saveAllItems(valueOutput, this.stacks);
		valueOutput.putInt("progress", this.progress);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		// The packet carries whatever getUpdateTag returns.
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// The full saved data, items and progress included, so the client screen sees the same
		// values as the server.
		return this.saveWithoutMetadata(lookupProvider);
	}

	@Override
	public int getContainerSize() {
		return this.stacks.size();
	}

	@Override
	protected Component getDefaultName() {
		return Component.translatable("block.stellarcraft.stellar_table");
	}

	@Override
	protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new StellarTableGUIMenu(id, inventory, this.worldPosition);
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
	public boolean canPlaceItem(int index, ItemStack stack) {
		// Only slot 2 is restricted, and only to the stellar catalyst. Slots 0 and 1 accept any
		// item, and the recipe match in tick decides whether it is used.
		return index != 2 || stack.getItem() == StellarcraftModItems.STELLAR_CATALYST.get();
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every face exposes all three slots. Taking the template out mid-craft causes a mismatch
		// on the next tick, which resets progress to 0.
		return new int[]{0, 1, 2};
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return this.canPlaceItem(index, stack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		return true;
	}
}

// Stand-in for the game (Minecraft): the smithing table menu; slots 0 template, 1 base, 2 addition, 3 result (from smithing recipes).
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.level.Level;

public class SmithingMenu extends AbstractContainerMenu {
	private final ContainerLevelAccess access;
	private final Player player;
	private final Level level;
	private final SimpleContainer inputSlots = new SimpleContainer(3) {
		@Override
		public void setChanged() {
			slotsChanged(this);
		}
	};
	private final SimpleContainer resultSlots = new SimpleContainer(1);

	public SmithingMenu(int containerId, Inventory inventory) {
		this(containerId, inventory, ContainerLevelAccess.NULL);
	}

	public SmithingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
		super(MenuType.SMITHING, containerId);
		this.access = access;
		this.player = inventory.player;
		this.level = inventory.player.level();
		addSlot(new Slot(inputSlots, 0, 8, 48));
		addSlot(new Slot(inputSlots, 1, 26, 48));
		addSlot(new Slot(inputSlots, 2, 44, 48));
		addSlot(new Slot(resultSlots, 0, 98, 48) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}

			@Override
			public void onTake(Player player, ItemStack stack) {
				// Only shrinks each input by one, unlike the game, which also runs the
				// crafted-item hook, awards the recipe and plays the smithing sound.
				for (int i = 0; i < 3; i++)
					inputSlots.getItem(i).shrink(1);
				inputSlots.setChanged();
			}
		});
		addStandardInventorySlots(inventory, 8, 84);
	}

	public SmithingRecipeInput createRecipeInput() {
		return new SmithingRecipeInput(inputSlots.getItem(0), inputSlots.getItem(1), inputSlots.getItem(2));
	}

	public void createResult() {
		SmithingRecipeInput input = createRecipeInput();
		ItemStack result = level instanceof ServerLevel server
				? server.recipeAccess().getRecipeFor(RecipeType.SMITHING, input, server).map(r -> r.value().assemble(input, server.registryAccess())).orElse(ItemStack.EMPTY)
				: ItemStack.EMPTY;
		resultSlots.setItem(0, result);
	}

	@Override
	public void slotsChanged(Container container) {
		super.slotsChanged(container);
		if (container == inputSlots)
			createResult();
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = slots.get(index);
		if (!slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem(), copy = stack.copy();
		if (index == 3) {
			if (!moveItemStackTo(stack, 4, slots.size(), true))
				return ItemStack.EMPTY;
			slot.onTake(player, copy);
		} else if (index < 3 ? !moveItemStackTo(stack, 4, slots.size(), false) : !moveItemStackTo(stack, 0, 3, false))
			return ItemStack.EMPTY;
		slot.setChanged();
		return copy;
	}

	@Override
	public boolean stillValid(Player player) {
		// Only the squared distance to the block centre is checked, unlike the game, which also
		// needs a smithing table still at that spot.
		return access.evaluate((level, pos) -> player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64, true);
	}

	@Override
	public void removed(Player player) {
		super.removed(player);
		clearContainer(player, inputSlots);
	}
}

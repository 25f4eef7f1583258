/*
 * Backs the learning book screen, which has one input slot, five display-only slots and the
 * player's inventory. Each change to slot 0 on the server runs IssueLearningQuestForGUIProcedure.
 * When the menu closes, only the item in slot 0 is returned to the player.
 */
package net.mcreator.stellarcraft.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.stellarcraft.init.StellarcraftModMenus;
import net.mcreator.stellarcraft.procedures.IssueLearningQuestForGUIProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LearningBookGUIMenu extends AbstractContainerMenu implements StellarcraftModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	// Slot ids 0 and 6 to 10 are used; the ids are the indices in this container.
	private final SimpleContainer internal = new SimpleContainer(11);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public LearningBookGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		// A null buffer becomes a null position, so x, y and z stay 0.
		this(id, inv, extraData != null ? extraData.readBlockPos() : null);
	}

	public LearningBookGUIMenu(int id, Inventory inv, BlockPos pos) {
		super(StellarcraftModMenus.LEARNING_BOOK_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (pos != null) {
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// The item put in slot 0 picks the quest shown in slots 6 to 10.
		this.customSlots.put(0, this.addSlot(new Slot(internal, 0, 26, 34) {
			@Override
			public void setChanged() {
				super.setChanged();
				// This runs only on the server, each time the slot's contents are set or taken
				// out.
				if (!world.isClientSide())
					IssueLearningQuestForGUIProcedure.execute(world, entity);
			}
		}));
		// Slots 6 to 10 sit in one row at x 62, 80, 98, 116 and 134, and the player can neither
		// put items in them nor take items out.
		for (int i = 6; i <= 10; i++)
			this.customSlots.put(i, this.addSlot(new Slot(internal, i, 62 + (i - 6) * 18, 34) {
				@Override
				public boolean mayPlace(ItemStack stack) {
					return false;
				}

				@Override
				public boolean mayPickup(Player player) {
					return false;
				}
			}));
		// Menu indices 6 to 32 are the main inventory rows, which are inventory indices 9 to 35.
		// Menu indices 33 to 41 are the hotbar at y 142.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// Shift-clicking moves nothing, whatever the slot.
		return ItemStack.EMPTY;
	}

	@Override
	public void removed(Player player) {
		super.removed(player);
		// Only the player's own item goes back; the quest slots show items, they do not hold them.
		if (player instanceof ServerPlayer && !internal.getItem(0).isEmpty())
			player.getInventory().placeItemBackInInventory(internal.removeItemNoUpdate(0));
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// The keys are container indices (0 and 6 to 10), not menu indices, so the display slots
		// are menu indices 1 to 5.
		return this.customSlots;
	}
}

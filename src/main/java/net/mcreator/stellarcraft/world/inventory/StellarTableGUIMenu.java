/*
 * Connects the table's three-slot container to a screen, then adds the player's 27 inventory slots
 * and 9 hotbar slots. Both constructors resolve to a block position, and that position picks the
 * container: the table's block entity when one is there, otherwise a detached three-slot
 * container. Menu slot indices come out as 0–2 for the table, 3–29 for the main inventory and
 * 30–38 for the hotbar.
 */
package net.mcreator.stellarcraft.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.stellarcraft.block.entity.StellarTableBlockEntity;
import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.init.StellarcraftModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class StellarTableGUIMenu extends AbstractContainerMenu implements StellarcraftModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final Container container;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public StellarTableGUIMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		this(id, inv, extraData != null ? extraData.readBlockPos() : null);
	}

	public StellarTableGUIMenu(int id, Inventory inv, BlockPos pos) {
		super(StellarcraftModMenus.STELLAR_TABLE_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (pos != null) {
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// The block entity is used only when pos is non-null and the level has a
		// StellarTableBlockEntity there. Otherwise the three slots bind to a new, unshared
		// SimpleContainer, so items placed in it never reach any block.
		this.container = pos != null && world.getBlockEntity(pos) instanceof StellarTableBlockEntity _be ? _be : new SimpleContainer(3);
		// The slots follow the recipe's order and its layout in the recipe category: template
		// (where the result also lands) left, star dust right, catalyst on top. One template at a
		// time, since the result replaces the slot's whole stack.
		this.customSlots.put(0, this.addSlot(new Slot(container, 0, 52, 52) {
			@Override
			public int getMaxStackSize() {
				return 1;
			}
		}));
		// The star dust slot has no filter and uses the default stack limit.
		this.customSlots.put(1, this.addSlot(new Slot(container, 1, 106, 52)));
		this.customSlots.put(2, this.addSlot(new Slot(container, 2, 80, 24) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				// Compares the item by identity, so no other item can be put in the top slot.
				return stack.getItem() == StellarcraftModItems.STELLAR_CATALYST.get();
			}
		}));
		// Fills inventory indices 9–35 row by row. For example si=2, sj=8 gives index 35 at (152,
		// 120).
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		// The hotbar is inventory indices 0–8, on one row at y 142 below the main grid.
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		// Validity comes from the backing container, so it depends on the block entity or on the
		// SimpleContainer's own rule.
		return this.container.stillValid(player);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return ItemStack.EMPTY;
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// Only the three table slots are in this map, keyed 0–2. The player inventory slots are
		// left out.
		return this.customSlots;
	}
}

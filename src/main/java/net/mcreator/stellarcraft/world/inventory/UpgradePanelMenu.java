/*
 * Holds no items and only carries a block position for its screen. The constructor that takes the
 * opening packet's buffer reads a position from it and passes it to the positional constructor.
 * That constructor stores the player, the player's level and the coordinates.
 */
package net.mcreator.stellarcraft.world.inventory;

import java.util.Map;

import net.mcreator.stellarcraft.init.StellarcraftModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UpgradePanelMenu extends AbstractContainerMenu implements StellarcraftModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public UpgradePanelMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		// A null buffer gives a null position, so x, y and z stay at 0.
		this(id, inv, extraData != null ? extraData.readBlockPos() : null);
	}

	/**
	 * Server side. The position is the one the screen's buttons send back.
	 */
	public UpgradePanelMenu(int id, Inventory inv, BlockPos pos) {
		super(StellarcraftModMenus.UPGRADE_PANEL.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (pos != null) {
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}

	@Override
	public boolean stillValid(Player player) {
		// Always true, so the panel never closes on its own.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// With no slots of its own, shift-clicking never moves anything.
		return ItemStack.EMPTY;
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		// No slots are ever added, so the accessor's map is always empty.
		return Map.of();
	}
}

// Stand-in for the game (NeoForge): fired before a player picks up an item entity.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class ItemEntityPickupEvent extends Event {
	private final ItemEntity item;

	/**
	 * The player is dropped here, while NeoForge keeps it for getPlayer.
	 */
	public ItemEntityPickupEvent(Player player, ItemEntity item) {
		this.item = item;
	}

	public ItemEntity getItemEntity() {
		return item;
	}

	public static class Pre extends ItemEntityPickupEvent {
		public Pre(Player player, ItemEntity item) {
			super(player, item);
		}
	}
}

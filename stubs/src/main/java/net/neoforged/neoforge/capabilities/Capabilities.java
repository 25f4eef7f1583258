// Stand-in for the game (NeoForge): the capabilities the mod uses.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public final class Capabilities {
	public static final class ItemHandler {
		public static final BlockCapability<IItemHandler, Direction> BLOCK = BlockCapability.create(ResourceLocation.fromNamespaceAndPath("neoforge", "item_handler"), IItemHandler.class, Direction.class);
		/**
		 * Players get an InvWrapper, others null; NeoForge instead asks providers registered per
		 * entity type.
		 */
		public static final EntityCapability<IItemHandler, Void> ENTITY = EntityCapability.create(ResourceLocation.fromNamespaceAndPath("neoforge", "item_handler"),
				entity -> entity instanceof Player player ? new InvWrapper(player.getInventory()) : null);
	}
}

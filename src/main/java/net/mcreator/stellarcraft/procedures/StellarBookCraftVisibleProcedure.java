/*
 * On each player tick (post phase), grants the stellarcraft:stellar_book recipe to a server-side
 * player who does not yet know it and carries a red, a yellow and a blue star at the same time.
 * hasEntityInInventory scans the whole player inventory for a matching item. The recipe-book check
 * comes first, so a player who already has the recipe skips the three scans.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.Collections;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class StellarBookCraftVisibleProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// On the client the entity is not a ServerPlayer, so the final pattern test fails and
		// nothing happens.
		if (((entity instanceof ServerPlayer _player && _player.getRecipeBook().contains(ResourceKey.create(Registries.RECIPE, ResourceLocation.parse("stellarcraft:stellar_book")))) == false)
				&& (hasEntityInInventory(entity, new ItemStack(StellarcraftModItems.RED_STAR.get()))
						&& hasEntityInInventory(entity, new ItemStack(StellarcraftModItems.YELLOW_STAR.get())) && hasEntityInInventory(entity, new ItemStack(StellarcraftModItems.BLUE_STAR.get())) && entity instanceof ServerPlayer _serverPlayer)) {
			_serverPlayer.awardRecipesByKey(Collections.singletonList(ResourceKey.create(Registries.RECIPE, ResourceLocation.parse("stellarcraft:stellar_book"))));
		}
	}

	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player player)
			return player.getInventory().contains(stack -> !stack.isEmpty() && ItemStack.isSameItem(stack, itemstack));
		return false;
	}
}

/*
 * On each server-side player tick, reads the player's Preservation upgrade level and the
 * Preservation_active flag on the first STELLAR_BOOK found (main hand, then offhand, then
 * inventory slots in order). It then passes both hand stacks and the four armor stacks to
 * handleStack with a chance of 3% per level. handleStack keeps the last seen damage of each slot
 * in the player's persistent data under a "preservation_" key and compares the current damage
 * against it.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Handles tool damage reduction chance.
 *
 * Behavior:
 * - Works if the Book is in main hand, offhand, or inventory.
 * - Each time a tool loses durability, there's a chance it will be restored by 1.
 * - Affects both main hand, offhand, and worn armor.
 * - Detects damage increase via durability changes (no events).
 * - Server-side only.
 */
@EventBusSubscriber
public class SocialUpgradePreservationActiveProcedure {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        final Player player = event.getEntity();
        if (player.level().isClientSide()) return;

        // The level is truncated to int; zero or below exits before any baseline is written.
        final int level = (int) player.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Preservation_Level;
        if (level <= 0) return;

        ItemStack Item_Active = ItemStack.EMPTY;
        if (player.getMainHandItem().getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
            Item_Active = player.getMainHandItem().copy();
        } else if (player.getOffhandItem().getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
            Item_Active = player.getOffhandItem().copy();
        } else if (player.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv) {
            for (int i = 0; i < inv.getSlots(); i++) {
                ItemStack stack = inv.getStackInSlot(i);
                if (stack.getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
                    Item_Active = stack.copy();
                    break;
                }
            }
        }

        boolean active = Item_Active.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
            .copyTag()
            .getBoolean("Preservation_active")
            .orElse(false);
        // An inactive flag also exits before handleStack, so stored baselines are not refreshed,
        // and the first tick after reactivation compares against the old values.
        if (!active) return;

        // Level 2 gives 0.06, a 6% roll per damage increase; no cap is applied, so from level 34
        // the roll always succeeds.
        double chance = 0.03 * level;

        handleStack(player, player.getMainHandItem(), chance, "main");
        handleStack(player, player.getOffhandItem(), chance, "off");
        handleStack(player, player.getItemBySlot(EquipmentSlot.HEAD), chance, "armor_head");
        handleStack(player, player.getItemBySlot(EquipmentSlot.CHEST), chance, "armor_chest");
        handleStack(player, player.getItemBySlot(EquipmentSlot.LEGS), chance, "armor_legs");
        handleStack(player, player.getItemBySlot(EquipmentSlot.FEET), chance, "armor_feet");
    }

    /**
     * Stacks that cannot take damage are skipped without touching their key. A missing key reads
     * as 0, so an item that is already worn counts as an increase once. The key belongs to the
     * slot rather than the item, so switching to a more worn item also counts. At most one point
     * is restored per tick, however much the damage rose.
     */
    private static void handleStack(Player player, ItemStack stack, double chance, String key) {
        if (stack != null && stack.isDamageableItem()) {
            int currentDamage = stack.getDamageValue();
            int lastDamage = player.getPersistentData().getInt("preservation_" + key).orElse(0);

            if (currentDamage > lastDamage) {
                if (Math.random() < chance && currentDamage > 0 && player.level() instanceof ServerLevel) {
                    stack.setDamageValue(currentDamage - 1);
                }
            }

            // The baseline records the damage before any repair, so after a restore the next tick
            // sees a lower value and does not roll again.
            player.getPersistentData().putInt("preservation_" + key, currentDamage);
        }
    }
}

/*
 * Checks every player each tick while a smithing menu is open with the active star-upgrade
 * template in slot 0. When the result slot holds an item, the code copies the template's four
 * stellar_* strings onto it and turns its name gold. Slot 1 is read as the base item and slot 3 as
 * the result. The result is cleared if the base already carries a stellar_id or fails the
 * template's stellar_type check. It is left alone once already stamped, so the tagging and
 * renaming happen once per result rather than every tick.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class SmithingCraftStarUpgradeProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();

		if (player.containerMenu instanceof SmithingMenu menu) {
			ItemStack template = menu.getSlot(0).getItem();
			ItemStack base = menu.getSlot(1).getItem();
			ItemStack result = menu.getSlot(3).getItem();
			if (result.isEmpty())
				return;
			if (template.getItem() != StellarcraftModItems.STAR_UPGRADE_SMITHING_TEMPLATE_ACTIVE.get())
				return;
			// Validate NBT
			CompoundTag nbtTemplate = template.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
			// An absent key reads as an empty string, and an empty stellar_id stops here without
			// touching the result.
			String upgradeID = nbtTemplate.getString("stellar_id").orElse("");
			String name = nbtTemplate.getString("stellar_name").orElse("");
			String desc = nbtTemplate.getString("stellar_description").orElse("");
			String type = nbtTemplate.getString("stellar_type").orElse("");
			if (upgradeID.isEmpty())
				return;
			// منع التطبيق على نفس القطعة
			CompoundTag baseTag = base.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
			// Emptying the result slot leaves nothing to take from the menu.
			if (baseTag.contains("stellar_id")) {
				menu.getSlot(3).set(ItemStack.EMPTY);
				return;
			}
			// التحقق من النوع
			if (!isValidType(base, type)) {
				menu.getSlot(3).set(ItemStack.EMPTY);
				return;
			}
			// منع overwrite على Result لو فيه بيانات مسبقة
			CompoundTag resultTag = result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
			if (resultTag.contains("stellar_id"))
				return;

			// Apply upgrade NBT
			CustomData.update(DataComponents.CUSTOM_DATA, result, t -> {
				t.putString("stellar_id", upgradeID);
				t.putString("stellar_name", name);
				t.putString("stellar_description", desc);
				t.putString("stellar_type", type);
			});
			// Rename item in result slot
			result.set(DataComponents.ITEM_NAME, Component.literal(result.getHoverName().getString()).withStyle(ChatFormatting.GOLD));
		}
	}

	/**
	 * Empty or unrecognised types fail, and equipment accepts any base. Weapon covers swords and
	 * axes, and tool covers only pickaxes, each in stone, iron, gold, diamond or netherite. The
	 * four armour types accept only iron, diamond or netherite pieces.
	 */
	private static boolean isValidType(ItemStack item, String type) {
		if (type.isEmpty())
			return false;

		if (type.equals("equipment")) {
			return true;
		} else if (type.equals("weapon")) {
			return item.is(Items.DIAMOND_SWORD) || item.is(Items.IRON_SWORD) || item.is(Items.STONE_SWORD) || item.is(Items.GOLDEN_SWORD) || item.is(Items.NETHERITE_SWORD)
					|| item.is(Items.DIAMOND_AXE) || item.is(Items.IRON_AXE) || item.is(Items.STONE_AXE) || item.is(Items.GOLDEN_AXE) || item.is(Items.NETHERITE_AXE);
		} else if (type.equals("tool")) {
			return item.is(Items.DIAMOND_PICKAXE) || item.is(Items.IRON_PICKAXE) || item.is(Items.STONE_PICKAXE) || item.is(Items.GOLDEN_PICKAXE) || item.is(Items.NETHERITE_PICKAXE);
		} else if (type.equals("helmet")) {
			return item.is(Items.IRON_HELMET) || item.is(Items.DIAMOND_HELMET) || item.is(Items.NETHERITE_HELMET);
		} else if (type.equals("chestplate")) {
			return item.is(Items.IRON_CHESTPLATE) || item.is(Items.DIAMOND_CHESTPLATE) || item.is(Items.NETHERITE_CHESTPLATE);
		} else if (type.equals("leggings")) {
			return item.is(Items.IRON_LEGGINGS) || item.is(Items.DIAMOND_LEGGINGS) || item.is(Items.NETHERITE_LEGGINGS);
		} else if (type.equals("boots")) {
			return item.is(Items.IRON_BOOTS) || item.is(Items.DIAMOND_BOOTS) || item.is(Items.NETHERITE_BOOTS);
		}

		return false;
	}
}

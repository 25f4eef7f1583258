/*
 * Restyles item tooltips through the event bus. The first line turns gold for the active star
 * template and for any stack whose custom data contains "stellar_id". For such a stack that is not
 * the template, a yellow star line is inserted under the name, built from the "stellar_name" key.
 * An optional description line and a blank line follow it.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.List;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber
public class StellarTooltipProcedure {
	@SubscribeEvent
	public static void onTooltip(ItemTooltipEvent event) {
		ItemStack stack = event.getItemStack();
		// --- 1) Smithing‑Template (nur ACTIVE) ---
		boolean isActiveTemplate = stack.getItem() == StellarcraftModItems.STAR_UPGRADE_SMITHING_TEMPLATE_ACTIVE.get();
		// CustomData prüfen
		CustomData data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
		CompoundTag tag = data.copyTag();
		// Only checks that the key is present; its value and tag type are not read.
		boolean hasStellarData = tag.contains("stellar_id");
		// --- A) Item‑Namen gold (nur bei Template (ACTIVE) oder Stellar‑Item) ---
		if (isActiveTemplate || hasStellarData) {
			Component name = event.getItemStack().getHoverName().copy().withStyle(style -> style.withColor(ChatFormatting.GOLD).withBold(false).withItalic(false));
			// Index 0 holds the hover name, so set() replaces it in place rather than adding a
			// second name line.
			event.getToolTip().set(0, name);
		}
		// The template stops here even if it also carries stellar data, so it keeps only the gold
		// name.
		if (isActiveTemplate) {
			return;
		}
		// --- 3) Stellar Data block ---
		if (!hasStellarData) {
			return;
		}
		String nameKey = tag.getString("stellar_name").orElse("");
		String descKey = tag.getString("stellar_description").orElse("");
		// Without a name key nothing is inserted. A description key on its own is ignored.
		if (nameKey.isEmpty()) {
			return;
		}
		List<Component> tooltip = event.getToolTip();
		// Insertion starts right below the name, so the existing lines shift down. Incrementing
		// after each add keeps the order name, description, blank.
		int insertIndex = 1;
		// 2a) Nebula/Star‑Name in gelb, ⭐ am Zeilenanfang
		tooltip.add(insertIndex++,
				Component.literal("⭐ ").append(Component.translatable("item.stellarcraft.star_upgrade_smithing_template.description_1")).append(" - ")
						.append(Component.translatable(nameKey)).withStyle(style -> style.withItalic(false).withColor(ChatFormatting.YELLOW)));
		// 2b) Beschreibung optional in gelb, direkt nach dem Namen
		if (!descKey.isEmpty()) {
			tooltip.add(insertIndex++, Component.literal(" ").append(Component.translatable(descKey)).withStyle(style -> style.withItalic(false).withColor(ChatFormatting.YELLOW)));
		}
		// 3) 1 Leerzeile direkt nach Beschreibung
		tooltip.add(insertIndex, Component.literal(""));
	}
}

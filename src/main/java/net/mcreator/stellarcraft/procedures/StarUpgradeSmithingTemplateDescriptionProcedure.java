/*
 * Builds the tooltip text for the star upgrade smithing template from the item's custom data. The
 * active template gets four parts: a header, the upgrade's name and description looked up as
 * translation keys, the equipment type it fits, and a material line. Any other item gets only the
 * header, marked inactive. The parts are joined with newlines, and each begins with legacy
 * section-sign colour codes.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class StarUpgradeSmithingTemplateDescriptionProcedure {
	public static String execute(ItemStack itemstack) {
		String templane_text = "";
		String stellar_upgrade_text = "";
		String equipment_text = "";
		String material_text = "";
		String equipment_type = "";
		// Only the active template item reads its custom data; every other item, the inactive
		// template included, takes the else branch.
		if (itemstack.getItem() == StellarcraftModItems.STAR_UPGRADE_SMITHING_TEMPLATE_ACTIVE.get()) {
			// The stellar_type value picks one of seven translated type labels; an unknown or
			// missing value leaves equipment_type empty, so the equipment line shows only its
			// heading and a blank.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("stellar_type", "").equals("equipment")) {
				equipment_type = Component.translatable("item.stellarcraft.star_upgrade_smithing_template.type_equipment").getString();
			} else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("stellar_type", "").equals("weapon")) {
				equipment_type = Component.translatable("item.stellarcraft.star_upgrade_smithing_template.type_weapon").getString();
			} else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("stellar_type", "").equals("tool")) {
				equipment_type = Component.translatable("item.stellarcraft.star_upgrade_smithing_template.type_tool").getString();
			} else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("stellar_type", "").equals("helmet")) {
				equipment_type = Component.translatable("item.stellarcraft.star_upgrade_smithing_template.type_helmet").getString();
			} else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("stellar_type", "").equals("chestplate")) {
				equipment_type = Component.translatable("item.stellarcraft.star_upgrade_smithing_template.type_chestplate").getString();
			} else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("stellar_type", "").equals("leggings")) {
				equipment_type = Component.translatable("item.stellarcraft.star_upgrade_smithing_template.type_leggings").getString();
			} else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("stellar_type", "").equals("boots")) {
				equipment_type = Component.translatable("item.stellarcraft.star_upgrade_smithing_template.type_boots").getString();
			}
			templane_text = ("\u00A77" + Component.translatable("item.stellarcraft.star_upgrade_smithing_template.description_0").getString() + "\n");
			// stellar_name and stellar_description hold translation keys and are resolved here; a
			// missing key reads as "", and a key with no translation is shown as the raw key text.
			stellar_upgrade_text = ("\u00A77"
					+ Component.translatable("item.stellarcraft.star_upgrade_smithing_template.description_1").getString() + "\n\u00A7e \u2B50 "
					+ Component.translatable(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("stellar_name", "")).getString() + "\n\u00A7e "
					+ Component.translatable(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr("stellar_description", "")).getString());
			// The material line below always names blaze powder, whatever the template's custom
			// data holds.
			equipment_text = ("\u00A77" + Component.translatable("item.stellarcraft.star_upgrade_smithing_template.description_2").getString() + "\n\u00A79 " + equipment_type);
			material_text = ("\u00A77" + Component.translatable("item.stellarcraft.star_upgrade_smithing_template.description_3").getString() + "\n\u00A79 "
					+ Component.translatable("item.minecraft.blaze_powder").getString());
		} else {
			// The inactive header carries the inactive label in parentheses and, like the active
			// one, ends in a newline.
			templane_text = ("\u00A77" + Component.translatable("item.stellarcraft.star_upgrade_smithing_template.description_0").getString() + " (" + Component
					.translatable("item.stellarcraft.star_upgrade_smithing_template.description_inactive").getString() + ")\n");
			stellar_upgrade_text = "";
			equipment_text = "";
			material_text = "";
		}
		// The three empty parts still get their joining newlines, so an inactive template yields
		// the header followed by blank lines.
		return templane_text + "\n" + stellar_upgrade_text + "\n" + equipment_text + "\n" + material_text;
	}
}

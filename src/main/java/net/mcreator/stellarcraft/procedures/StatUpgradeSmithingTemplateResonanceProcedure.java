/*
 * Builds a new active star upgrade smithing template, tags it with a randomly chosen upgrade based
 * on the dust in slot1, and puts one copy into slot 0 of the item handler of the block at the
 * given position. Red star dust draws one of three weapon upgrades and yellow star dust one of
 * three tool upgrades. Each pick writes four string entries into the stack's custom data:
 * stellar_type, stellar_id, stellar_name and stellar_description. Any other item in slot1 leaves
 * the template without these entries, but it is still placed, and whatever slot 0 held is replaced
 * rather than merged.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class StatUpgradeSmithingTemplateResonanceProcedure {
	/**
	 * slot1 is only read for its item type; it is not consumed or changed here, so taking the dust
	 * away is up to the caller. world, x, y and z are used only to find the block whose inventory
	 * receives the result.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, ItemStack slot1) {
		double chance = 0;
		double armor_type = 0;
		ItemStack active_smithing_template = ItemStack.EMPTY;
		// The template is a stack created fresh on each call, so the tags written below go onto
		// that one stack only. It starts with no custom data.
		active_smithing_template = new ItemStack(StellarcraftModItems.STAR_UPGRADE_SMITHING_TEMPLATE_ACTIVE.get()).copy();
		if (slot1.getItem() == StellarcraftModItems.RED_STAR_DUST.get()) {
			// Mth.nextInt includes both bounds, so chance is 1, 2 or 3, each equally likely. A new
			// RandomSource is created on each call instead of using the world's random source.
			chance = Mth.nextInt(RandomSource.create(), 1, 3);
			if (chance == 1) {
				{
					String _tagName = "stellar_type";
					String _tagValue = "weapon";
					// Each CustomData.update reads the stack's current custom data, applies the
					// lambda and stores the result back on the stack, so the four writes add up on
					// the same tag. The tag name and value are held in effectively final locals so
					// the lambda can capture them.
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_id";
					String _tagValue = "hunter";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_name";
					// stellar_name and stellar_description hold translation-key strings rather
					// than display text.
					String _tagValue = "item.stellarcraft.star_upgrade_st.weapon.hunter.name";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_description";
					String _tagValue = "item.stellarcraft.star_upgrade_st.weapon.hunter.desc";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
			} else if (chance == 2) {
				{
					String _tagName = "stellar_type";
					String _tagValue = "weapon";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_id";
					String _tagValue = "thunder_strike";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_name";
					String _tagValue = "item.stellarcraft.star_upgrade_st.weapon.thunder_strike.name";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_description";
					String _tagValue = "item.stellarcraft.star_upgrade_st.weapon.thunder_strike.desc";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
			} else {
				{
					String _tagName = "stellar_type";
					String _tagValue = "weapon";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_id";
					String _tagValue = "energy_burst";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_name";
					String _tagValue = "item.stellarcraft.star_upgrade_st.weapon.stellar_charge.name";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_description";
					String _tagValue = "item.stellarcraft.star_upgrade_st.weapon.stellar_charge.desc";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
			}
		} else if (slot1.getItem() == StellarcraftModItems.YELLOW_STAR_DUST.get()) {
			// This is the same 1 to 3 roll as in the red branch, drawn again for this call.
			chance = Mth.nextInt(RandomSource.create(), 1, 3);
			if (chance == 1) {
				{
					String _tagName = "stellar_type";
					String _tagValue = "tool";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_id";
					String _tagValue = "vein_break";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_name";
					String _tagValue = "item.stellarcraft.star_upgrade_st.tool.vein_break.name";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_description";
					String _tagValue = "item.stellarcraft.star_upgrade_st.tool.vein_break.desc";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
			} else if (chance == 2) {
				{
					String _tagName = "stellar_type";
					String _tagValue = "tool";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_id";
					String _tagValue = "ore_resonance";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_name";
					String _tagValue = "item.stellarcraft.star_upgrade_st.tool.ore_resonance.name";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_description";
					String _tagValue = "item.stellarcraft.star_upgrade_st.tool.ore_resonance.desc";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
			} else {
				{
					String _tagName = "stellar_type";
					String _tagValue = "tool";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_id";
					String _tagValue = "overload";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_name";
					String _tagValue = "item.stellarcraft.star_upgrade_st.tool.overload.name";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
				{
					String _tagName = "stellar_description";
					String _tagValue = "item.stellarcraft.star_upgrade_st.tool.overload.desc";
					CustomData.update(DataComponents.CUSTOM_DATA, active_smithing_template, tag -> tag.putString(_tagName, _tagValue));
				}
			}
		}
		// BlockPos.containing floors each coordinate, so (10.7, 64.0, -0.5) becomes block (10, 64,
		// -1). A null side asks for the handler without a face. If world does not offer the
		// capability lookup, or the block exposes no modifiable handler, nothing is placed and the
		// built template is dropped.
		if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
			// A copy is stored with its count forced to 1, so the slot receives a single template
			// whatever the stack's own count. setStackInSlot replaces whatever slot 0 held.
			ItemStack _setstack = active_smithing_template.copy();
			_setstack.setCount(1);
			_itemHandlerModifiable.setStackInSlot(0, _setstack);
		}
	}
}

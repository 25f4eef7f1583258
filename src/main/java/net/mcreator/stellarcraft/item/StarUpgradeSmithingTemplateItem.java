/*
 * Item with the same tooltip logic as StarUpgradeSmithingTemplateActiveItem. The default lines
 * come first, then one literal row for each newline-separated part of the text that
 * StarUpgradeSmithingTemplateDescriptionProcedure returns for this stack.
 */
package net.mcreator.stellarcraft.item;

import java.util.function.Consumer;

import net.mcreator.stellarcraft.procedures.StarUpgradeSmithingTemplateDescriptionProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class StarUpgradeSmithingTemplateItem extends Item {
	public StarUpgradeSmithingTemplateItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> componentConsumer, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, tooltipDisplay, componentConsumer, flag);
		// The description is fetched again on every tooltip render, so it reflects the stack's
		// current state. "X\nY" becomes two rows and a trailing newline adds none.
		for (String line : StarUpgradeSmithingTemplateDescriptionProcedure.execute(itemstack).split("\n"))
			componentConsumer.accept(Component.literal(line));
	}
}

/*
 * Defines the mod's own creative tab and also places the mod's items and blocks into several
 * vanilla creative tabs. The custom tab is a lazy holder on a deferred register whose display
 * lambda lists the full set in a fixed order. The static listener adds subsets to vanilla tabs as
 * each tab's contents are built. Both paths resolve item and block holders with get(), so they
 * must run only after those registries are filled.
 */
package net.mcreator.stellarcraft.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class StellarcraftModTabs {
	/**
	 * Register for creative tabs under the stellarcraft namespace, so the tab's full id is
	 * stellarcraft:stellar_craft_tab.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "stellarcraft");
	/**
	 * The title is a translation key looked up in language files. The icon is a supplier, so the
	 * yellow star item is resolved only when the icon is first needed, not when this class loads.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> STELLAR_CRAFT_TAB = REGISTRY.register("stellar_craft_tab",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.stellarcraft.stellar_craft_tab")).icon(() -> new ItemStack(StellarcraftModItems.YELLOW_STAR.get())).displayItems((parameters, tabData) -> {
				// Entries show in the order they are accepted: blocks first through asItem(), then
				// tools, then each star colour as star, piece and dust. Each item is accepted
				// once, because vanilla's display builder rejects a stack already added to the
				// same tab.
				tabData.accept(StellarcraftModBlocks.STELLAR_TABLE.get().asItem());
				tabData.accept(StellarcraftModBlocks.STARFALL_ANALYZER_BLOCK.get().asItem());
				tabData.accept(StellarcraftModItems.STELLAR_BOOK.get());
				tabData.accept(StellarcraftModItems.STAR_CATCHER.get());
				tabData.accept(StellarcraftModItems.STAR_COMPASS.get());
				tabData.accept(StellarcraftModItems.KNOWLEDGE_CODEX.get());
				tabData.accept(StellarcraftModItems.RESPEC_ORB.get());
				tabData.accept(StellarcraftModItems.STELLAR_CATALYST.get());
				tabData.accept(StellarcraftModItems.STAR_LENS.get());
				tabData.accept(StellarcraftModItems.MYTHIC_STAR.get());
				tabData.accept(StellarcraftModItems.SINGULARITY_STAR_DUST.get());
				tabData.accept(StellarcraftModItems.BLUE_STAR.get());
				tabData.accept(StellarcraftModItems.STAR_PIECE_BLUE.get());
				tabData.accept(StellarcraftModItems.BLUE_STAR_DUST.get());
				tabData.accept(StellarcraftModItems.YELLOW_STAR.get());
				tabData.accept(StellarcraftModItems.STAR_PIECE_YELLOW.get());
				tabData.accept(StellarcraftModItems.YELLOW_STAR_DUST.get());
				tabData.accept(StellarcraftModItems.RED_STAR.get());
				tabData.accept(StellarcraftModItems.STAR_PIECE_RED.get());
				tabData.accept(StellarcraftModItems.RED_STAR_DUST.get());
				tabData.accept(StellarcraftModItems.FADED_STAR.get());
				tabData.accept(StellarcraftModItems.STAR_PIECE_FADED.get());
				tabData.accept(StellarcraftModItems.FADED_STAR_DUST.get());
				tabData.accept(StellarcraftModItems.DARK_STAR.get());
				tabData.accept(StellarcraftModItems.STAR_PIECE_DARK.get());
				tabData.accept(StellarcraftModItems.DARK_STAR_DUST.get());
				tabData.accept(StellarcraftModItems.DARK_DIAMOND.get());
				tabData.accept(StellarcraftModItems.STAR_UPGRADE_SMITHING_TEMPLATE.get());
			}).build());

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Called once for each tab being built. ResourceKey instances are interned, so == compares
		// tab keys correctly. The else-if chain means a given tab gets at most one branch, and
		// tabs that match none receive nothing.
		if (tabData.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
			// The same item may go into several tabs, and MYTHIC_STAR is added here and again
			// under INGREDIENTS. That is allowed because each branch fills a different tab.
			tabData.accept(StellarcraftModItems.MYTHIC_STAR.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.INGREDIENTS) {
			tabData.accept(StellarcraftModItems.STAR_UPGRADE_SMITHING_TEMPLATE.get());
			// STELLAR_CATALYST is listed both here and under TOOLS_AND_UTILITIES, so removing it
			// from one vanilla tab leaves it in the other.
			tabData.accept(StellarcraftModItems.STELLAR_CATALYST.get());
			tabData.accept(StellarcraftModItems.STAR_LENS.get());
			tabData.accept(StellarcraftModItems.MYTHIC_STAR.get());
			tabData.accept(StellarcraftModItems.SINGULARITY_STAR_DUST.get());
			tabData.accept(StellarcraftModItems.BLUE_STAR.get());
			tabData.accept(StellarcraftModItems.STAR_PIECE_BLUE.get());
			tabData.accept(StellarcraftModItems.BLUE_STAR_DUST.get());
			tabData.accept(StellarcraftModItems.YELLOW_STAR.get());
			tabData.accept(StellarcraftModItems.STAR_PIECE_YELLOW.get());
			tabData.accept(StellarcraftModItems.YELLOW_STAR_DUST.get());
			tabData.accept(StellarcraftModItems.RED_STAR.get());
			tabData.accept(StellarcraftModItems.STAR_PIECE_RED.get());
			tabData.accept(StellarcraftModItems.RED_STAR_DUST.get());
			tabData.accept(StellarcraftModItems.FADED_STAR.get());
			tabData.accept(StellarcraftModItems.STAR_PIECE_FADED.get());
			tabData.accept(StellarcraftModItems.FADED_STAR_DUST.get());
			tabData.accept(StellarcraftModItems.DARK_STAR.get());
			tabData.accept(StellarcraftModItems.STAR_PIECE_DARK.get());
			tabData.accept(StellarcraftModItems.DARK_STAR_DUST.get());
			tabData.accept(StellarcraftModItems.DARK_DIAMOND.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
			tabData.accept(StellarcraftModItems.STELLAR_BOOK.get());
			tabData.accept(StellarcraftModItems.STAR_CATCHER.get());
			tabData.accept(StellarcraftModItems.STAR_COMPASS.get());
			tabData.accept(StellarcraftModItems.KNOWLEDGE_CODEX.get());
			tabData.accept(StellarcraftModItems.RESPEC_ORB.get());
			tabData.accept(StellarcraftModItems.STELLAR_CATALYST.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
			// asItem() gives each block's item form, which is what a tab holds. The same two
			// blocks are repeated in the redstone branch below, so changes to this list usually
			// need matching changes there.
			tabData.accept(StellarcraftModBlocks.STELLAR_TABLE.get().asItem());
			tabData.accept(StellarcraftModBlocks.STARFALL_ANALYZER_BLOCK.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.REDSTONE_BLOCKS) {
			tabData.accept(StellarcraftModBlocks.STELLAR_TABLE.get().asItem());
			tabData.accept(StellarcraftModBlocks.STARFALL_ANALYZER_BLOCK.get().asItem());
		}
	}
}

/*
 * Declares all of the mod's items in one deferred item register under "stellarcraft". These are
 * standalone items built by their own class constructors, plus block items that wrap three
 * registered blocks. The register helper gives each item a fresh default Item.Properties. The two
 * block overloads take the item id from the block's registry path, so each block item has the same
 * name as its block. The static finals are set up in the order they are declared, so REGISTRY has
 * to stay first, and the holders resolve only after the register is attached to the mod event bus.
 * A nested client-only subscriber adds the star compass's range-select model property.
 */
package net.mcreator.stellarcraft.init;

import java.util.function.Function;

import net.mcreator.stellarcraft.item.BlueStarDustItem;
import net.mcreator.stellarcraft.item.BlueStarItem;
import net.mcreator.stellarcraft.item.DarkDiamondItem;
import net.mcreator.stellarcraft.item.DarkStarDustItem;
import net.mcreator.stellarcraft.item.DarkStarItem;
import net.mcreator.stellarcraft.item.FadedStarDustItem;
import net.mcreator.stellarcraft.item.FadedStarItem;
import net.mcreator.stellarcraft.item.KnowledgeCodexItem;
import net.mcreator.stellarcraft.item.MythicStarItem;
import net.mcreator.stellarcraft.item.RedStarDustItem;
import net.mcreator.stellarcraft.item.RedStarItem;
import net.mcreator.stellarcraft.item.RespecOrbItem;
import net.mcreator.stellarcraft.item.SingularityStarDustItem;
import net.mcreator.stellarcraft.item.SphereSocialExpItem;
import net.mcreator.stellarcraft.item.StarCatcherItem;
import net.mcreator.stellarcraft.item.StarCompassItem;
import net.mcreator.stellarcraft.item.StarItem;
import net.mcreator.stellarcraft.item.StarLensItem;
import net.mcreator.stellarcraft.item.StarPieceBlueItem;
import net.mcreator.stellarcraft.item.StarPieceDarkItem;
import net.mcreator.stellarcraft.item.StarPieceFadedItem;
import net.mcreator.stellarcraft.item.StarPieceRedItem;
import net.mcreator.stellarcraft.item.StarPieceYellowItem;
import net.mcreator.stellarcraft.item.StarUpgradeSmithingTemplateActiveItem;
import net.mcreator.stellarcraft.item.StarUpgradeSmithingTemplateItem;
import net.mcreator.stellarcraft.item.StellarBookItem;
import net.mcreator.stellarcraft.item.StellarCatalystItem;
import net.mcreator.stellarcraft.item.YellowStarDustItem;
import net.mcreator.stellarcraft.item.YellowStarItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The outer class has no event-bus annotation. Only the nested ItemsClientSideHandler listens for
 * events.
 */
public class StellarcraftModItems {
	/**
	 * registerItem hands the factory properties that already carry the item's registry key, so
	 * none of the item classes set an id themselves.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("stellarcraft");
	public static final DeferredItem<Item> MYTHIC_STAR = register("mythic_star", MythicStarItem::new);
	public static final DeferredItem<Item> STAR = register("star", StarItem::new);
	public static final DeferredItem<Item> RESPEC_ORB = register("respec_orb", RespecOrbItem::new);
	public static final DeferredItem<Item> STELLAR_BOOK = register("stellar_book", StellarBookItem::new);
	public static final DeferredItem<Item> RED_STAR = register("red_star", RedStarItem::new);
	public static final DeferredItem<Item> YELLOW_STAR = register("yellow_star", YellowStarItem::new);
	public static final DeferredItem<Item> BLUE_STAR = register("blue_star", BlueStarItem::new);
	public static final DeferredItem<Item> DARK_DIAMOND = register("dark_diamond", DarkDiamondItem::new);
	public static final DeferredItem<Item> FADED_STAR = register("faded_star", FadedStarItem::new);
	public static final DeferredItem<Item> DARK_STAR = register("dark_star", DarkStarItem::new);
	/**
	 * The item id comes from the block path, so this item is registered as
	 * "starfall_analyzer_block", with uncommon rarity.
	 */
	public static final DeferredItem<Item> STARFALL_ANALYZER_BLOCK = block(StellarcraftModBlocks.STARFALL_ANALYZER_BLOCK, new Item.Properties().rarity(Rarity.UNCOMMON));
	/**
	 * The one-argument overload uses default properties, so this block item has common rarity and
	 * no other changes.
	 */
	public static final DeferredItem<Item> STELLAR_LECTERN = block(StellarcraftModBlocks.STELLAR_LECTERN);
	public static final DeferredItem<Item> SPHERE_SOCIAL_EXP = register("sphere_social_exp", SphereSocialExpItem::new);
	public static final DeferredItem<Item> STAR_CATCHER = register("star_catcher", StarCatcherItem::new);
	public static final DeferredItem<Item> KNOWLEDGE_CODEX = register("knowledge_codex", KnowledgeCodexItem::new);
	public static final DeferredItem<Item> STAR_UPGRADE_SMITHING_TEMPLATE = register("star_upgrade_smithing_template", StarUpgradeSmithingTemplateItem::new);
	public static final DeferredItem<Item> STAR_PIECE_YELLOW = register("star_piece_yellow", StarPieceYellowItem::new);
	public static final DeferredItem<Item> STAR_PIECE_RED = register("star_piece_red", StarPieceRedItem::new);
	public static final DeferredItem<Item> STAR_PIECE_BLUE = register("star_piece_blue", StarPieceBlueItem::new);
	public static final DeferredItem<Item> STAR_PIECE_FADED = register("star_piece_faded", StarPieceFadedItem::new);
	public static final DeferredItem<Item> STAR_PIECE_DARK = register("star_piece_dark", StarPieceDarkItem::new);
	/**
	 * fireResistant makes the dropped item survive fire and lava, and RARE sets the colour of its
	 * name.
	 */
	public static final DeferredItem<Item> STELLAR_TABLE = block(StellarcraftModBlocks.STELLAR_TABLE, new Item.Properties().rarity(Rarity.RARE).fireResistant());
	public static final DeferredItem<Item> YELLOW_STAR_DUST = register("yellow_star_dust", YellowStarDustItem::new);
	public static final DeferredItem<Item> RED_STAR_DUST = register("red_star_dust", RedStarDustItem::new);
	public static final DeferredItem<Item> BLUE_STAR_DUST = register("blue_star_dust", BlueStarDustItem::new);
	public static final DeferredItem<Item> FADED_STAR_DUST = register("faded_star_dust", FadedStarDustItem::new);
	public static final DeferredItem<Item> DARK_STAR_DUST = register("dark_star_dust", DarkStarDustItem::new);
	public static final DeferredItem<Item> SINGULARITY_STAR_DUST = register("singularity_star_dust", SingularityStarDustItem::new);
	public static final DeferredItem<Item> STAR_LENS = register("star_lens", StarLensItem::new);
	public static final DeferredItem<Item> STELLAR_CATALYST = register("stellar_catalyst", StellarCatalystItem::new);
	public static final DeferredItem<Item> STAR_UPGRADE_SMITHING_TEMPLATE_ACTIVE = register("star_upgrade_smithing_template_active", StarUpgradeSmithingTemplateActiveItem::new);
	public static final DeferredItem<Item> STAR_COMPASS = register("star_compass", StarCompassItem::new);

	private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
		return REGISTRY.registerItem(name, supplier, new Item.Properties());
	}

	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * block.getId() can be read before the block exists because the holder already knows its id.
	 * block.get() is delayed inside the factory, and the game registers blocks before items, so
	 * the block is ready when it is called.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties props) {
		return REGISTRY.registerItem(block.getId().getPath(), (properties) -> new BlockItem(block.get(), properties), props);
	}

	/**
	 * Keeping the client event in its own nested class with Dist.CLIENT stops the client-only
	 * event class from loading on a server.
	 */
	@EventBusSubscriber(Dist.CLIENT)
	public static class ItemsClientSideHandler {
		@SubscribeEvent
		public static void registerItemModelProperties(RegisterRangeSelectItemModelPropertyEvent event) {
			// Item model JSON names this property type by the same id, and MAP_CODEC reads the
			// property's fields from that JSON. The two ids must match exactly.
			event.register(ResourceLocation.parse("stellarcraft:star_compass/position"), StarCompassItem.PositionProperty.MAP_CODEC);
		}
	}
}

// Stand-in for the game (Minecraft): the vanilla items the mod and its data name, under minecraft: ids; blocks get their block items.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.block.Block;

public class Items {
	/**
	 * A plain Item here; the game registers air as its own AirItem class tied to the air block.
	 */
	public static final Item AIR = register("air");
	public static final Item STICK = register("stick", Item::new, new Item.Properties());
	public static final Item DIAMOND = register("diamond", Item::new, new Item.Properties());
	public static final Item COAL = register("coal", Item::new, new Item.Properties());
	public static final Item IRON_INGOT = register("iron_ingot", Item::new, new Item.Properties());
	public static final Item BOOK = register("book", Item::new, new Item.Properties());
	public static final Item BLAZE_POWDER = register("blaze_powder", Item::new, new Item.Properties());
	/**
	 * Tools here carry only durability, without the attack, speed and mining components the game
	 * gives them.
	 */
	public static final Item STONE_SWORD = register("stone_sword", Item::new, new Item.Properties().durability(131));
	public static final Item STONE_AXE = register("stone_axe", Item::new, new Item.Properties().durability(131));
	public static final Item STONE_PICKAXE = register("stone_pickaxe", Item::new, new Item.Properties().durability(131));
	public static final Item IRON_SWORD = register("iron_sword", Item::new, new Item.Properties().durability(250));
	public static final Item IRON_AXE = register("iron_axe", Item::new, new Item.Properties().durability(250));
	public static final Item IRON_PICKAXE = register("iron_pickaxe", Item::new, new Item.Properties().durability(250));
	public static final Item GOLDEN_SWORD = register("golden_sword", Item::new, new Item.Properties().durability(32));
	public static final Item GOLDEN_AXE = register("golden_axe", Item::new, new Item.Properties().durability(32));
	public static final Item GOLDEN_PICKAXE = register("golden_pickaxe", Item::new, new Item.Properties().durability(32));
	public static final Item DIAMOND_SWORD = register("diamond_sword", Item::new, new Item.Properties().durability(1561));
	public static final Item DIAMOND_AXE = register("diamond_axe", Item::new, new Item.Properties().durability(1561));
	public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", Item::new, new Item.Properties().durability(1561));
	public static final Item NETHERITE_SWORD = register("netherite_sword", Item::new, new Item.Properties().durability(2031).fireResistant());
	public static final Item NETHERITE_AXE = register("netherite_axe", Item::new, new Item.Properties().durability(2031).fireResistant());
	public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", Item::new, new Item.Properties().durability(2031).fireResistant());
	public static final Item IRON_HELMET = register("iron_helmet", Item::new, new Item.Properties().armor(EquipmentSlot.HEAD, 2).durability(165));
	public static final Item IRON_CHESTPLATE = register("iron_chestplate", Item::new, new Item.Properties().armor(EquipmentSlot.CHEST, 6).durability(240));
	public static final Item IRON_LEGGINGS = register("iron_leggings", Item::new, new Item.Properties().armor(EquipmentSlot.LEGS, 5).durability(225));
	public static final Item IRON_BOOTS = register("iron_boots", Item::new, new Item.Properties().armor(EquipmentSlot.FEET, 2).durability(195));
	public static final Item DIAMOND_HELMET = register("diamond_helmet", Item::new, new Item.Properties().armor(EquipmentSlot.HEAD, 3).durability(363));
	public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", Item::new, new Item.Properties().armor(EquipmentSlot.CHEST, 8).durability(528));
	public static final Item DIAMOND_LEGGINGS = register("diamond_leggings", Item::new, new Item.Properties().armor(EquipmentSlot.LEGS, 6).durability(495));
	public static final Item DIAMOND_BOOTS = register("diamond_boots", Item::new, new Item.Properties().armor(EquipmentSlot.FEET, 3).durability(429));
	public static final Item NETHERITE_HELMET = register("netherite_helmet", Item::new, new Item.Properties().armor(EquipmentSlot.HEAD, 3).durability(407).fireResistant());
	public static final Item NETHERITE_CHESTPLATE = register("netherite_chestplate", Item::new, new Item.Properties().armor(EquipmentSlot.CHEST, 8).durability(592).fireResistant());
	public static final Item NETHERITE_LEGGINGS = register("netherite_leggings", Item::new, new Item.Properties().armor(EquipmentSlot.LEGS, 6).durability(555).fireResistant());
	public static final Item NETHERITE_BOOTS = register("netherite_boots", Item::new, new Item.Properties().armor(EquipmentSlot.FEET, 3).durability(481).fireResistant());
	public static final Item BOW = register("bow", BowItem::new, new Item.Properties().durability(384));
	public static final Item CROSSBOW = register("crossbow", CrossbowItem::new, new Item.Properties().durability(465));
	public static final Item TRIDENT = register("trident", TridentItem::new, new Item.Properties().rarity(Rarity.RARE).durability(250));
	public static final Item GOLDEN_CARROT = register("golden_carrot", Item::new, new Item.Properties().food(new FoodProperties(6, 14.4f, false), Consumable.DEFAULT_FOOD));
	/**
	 * Eating gives no effects here, while the game's golden apples apply status effects on
	 * consume.
	 */
	public static final Item GOLDEN_APPLE = register("golden_apple", Item::new, new Item.Properties().food(new FoodProperties(4, 9.6f, true), Consumable.DEFAULT_FOOD).rarity(Rarity.RARE));
	public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", Item::new, new Item.Properties().food(new FoodProperties(4, 9.6f, true), Consumable.DEFAULT_FOOD).rarity(Rarity.EPIC));
	/**
	 * Drinking leaves no glass bottle behind, unlike the game.
	 */
	public static final Item HONEY_BOTTLE = register("honey_bottle", Item::new, new Item.Properties().food(new FoodProperties(6, 1.2f, true), Consumable.DEFAULT_DRINK).stacksTo(16));

	static {
		try {
			Class.forName("net.minecraft.world.level.block.Blocks", true, Items.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		for (Block block : BuiltInRegistries.BLOCK.stream().toList()) {
			ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
			if (id.getPath().equals("air"))
				Item.BY_BLOCK.put(block, AIR);
			else if (id.getNamespace().equals("minecraft") && !Item.BY_BLOCK.containsKey(block) && !BuiltInRegistries.ITEM.containsKey(id))
				register(id.getPath(), p -> new BlockItem(block, p), new Item.Properties().useBlockDescriptionPrefix());
		}
	}

	private static Item register(String name) {
		return register(name, Item::new, new Item.Properties());
	}

	private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.ITEM, key.location(), factory.apply(properties.setId(key)));
	}
}

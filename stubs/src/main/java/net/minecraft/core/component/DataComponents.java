// Stand-in for the game (Minecraft): the vanilla item data components the mod uses.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.DamageResistant;
import net.minecraft.world.item.component.TooltipDisplay;

public class DataComponents {
	/**
	 * This keeps only the plain text and drops styling, while the game's name components keep full
	 * text components.
	 */
	private static final Codec<Component> NAME = Codec.STRING.xmap(Component::literal, Component::getString);
	public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data", CustomData.CODEC);
	public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size", Codec.intRange(1, 99));
	public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage", Codec.INT);
	public static final DataComponentType<Integer> DAMAGE = register("damage", Codec.INT);
	public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name", NAME);
	public static final DataComponentType<Component> ITEM_NAME = register("item_name", NAME);
	public static final DataComponentType<Rarity> RARITY = register("rarity", Codec.STRING.xmap(s -> Rarity.valueOf(s.toUpperCase(java.util.Locale.ROOT)), r -> r.name().toLowerCase(java.util.Locale.ROOT)));
	/**
	 * This and the three types below have no codec here, so they are never saved or loaded, while
	 * the game makes all four persistent.
	 */
	public static final DataComponentType<FoodProperties> FOOD = register("food", null);
	public static final DataComponentType<Consumable> CONSUMABLE = register("consumable", null);
	public static final DataComponentType<DamageResistant> DAMAGE_RESISTANT = register("damage_resistant", null);
	public static final DataComponentType<TooltipDisplay> TOOLTIP_DISPLAY = register("tooltip_display", null);

	private static <T> DataComponentType<T> register(String name, Codec<T> codec) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name), DataComponentType.<T>builder().persistent(codec).build());
	}
}

// Stand-in for the game (Minecraft): an item type with its default components and use hooks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.DamageResistant;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();
	final Map<DataComponentType<?>, Object> components;
	private final String descriptionId;
	@Nullable
	private final Item craftingRemainingItem;
	@Nullable
	private final EquipmentSlot armorSlot;
	private final int armor;

	public Item(Properties properties) {
		this.components = new LinkedHashMap<>(properties.components);
		this.craftingRemainingItem = properties.craftingRemainingItem;
		this.armorSlot = properties.armorSlot;
		this.armor = properties.armor;
		if (properties.id == null)
			throw new NullPointerException("Item id not set");
		this.descriptionId = properties.id.location().toLanguageKey(properties.blockPrefix ? "block" : "item");
	}

	public static Item byBlock(Block block) {
		BuiltInRegistries.bootstrap();
		return BY_BLOCK.getOrDefault(block, Items.AIR);
	}

	@Override
	public Item asItem() {
		return this;
	}

	public Holder<Item> builtInRegistryHolder() {
		return BuiltInRegistries.ITEM.wrapAsHolder(this);
	}

	public Map<DataComponentType<?>, Object> components() {
		return components;
	}

	public String getDescriptionId() {
		return descriptionId;
	}

	public Component getName() {
		return Component.translatable(getDescriptionId());
	}

	public Component getName(ItemStack stack) {
		Component name = stack.get(DataComponents.ITEM_NAME);
		return name != null ? name : getName();
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// The game also swaps with armour already worn; here an occupied slot falls through to the
		// consumable check.
		ItemStack stack = player.getItemInHand(hand);
		// Armour is worn by using it, into its empty slot.
		if (armorSlot != null && player.getItemBySlot(armorSlot).isEmpty()) {
			player.setItemSlot(armorSlot, stack.split(1));
			return InteractionResult.SUCCESS;
		}
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		return consumable != null ? consumable.startConsuming(player, stack, hand) : InteractionResult.PASS;
	}

	// The armour points this item gives worn in the slot.
	public int getArmor(EquipmentSlot slot) {
		return slot == armorSlot ? armor : 0;
	}

	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		return consumable != null ? consumable.onConsume(level, entity, stack) : stack;
	}

	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		return false;
	}

	public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
	}

	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		return consumable != null ? consumable.consumeTicks() : 0;
	}

	public ItemUseAnimation getUseAnimation(ItemStack stack) {
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		return consumable != null ? consumable.animation() : ItemUseAnimation.NONE;
	}

	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
	}

	public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
	}

	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot) {
	}

	public void onCraftedBy(ItemStack stack, Player player) {
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
	}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {
		};

		static TooltipContext of(@Nullable Level level) {
			return level == null ? EMPTY : new TooltipContext() {
				@Override
				public Level level() {
					return level;
				}
			};
		}

		@Nullable
		default Level level() {
			return null;
		}
	}

	public static class Properties {
		final Map<DataComponentType<?>, Object> components = new HashMap<>();
		ResourceKey<Item> id;
		boolean blockPrefix;
		Item craftingRemainingItem;
		EquipmentSlot armorSlot;
		int armor;

		public Properties() {
			// Only stack size and rarity are defaulted, unlike the game, whose defaults also hold
			// lore, enchantments, repair cost and attribute modifiers.
			components.put(DataComponents.MAX_STACK_SIZE, 64);
			components.put(DataComponents.RARITY, Rarity.COMMON);
		}

		public <T> Properties component(DataComponentType<T> type, T value) {
			components.put(type, value);
			return this;
		}

		public Properties stacksTo(int size) {
			return component(DataComponents.MAX_STACK_SIZE, size);
		}

		public Properties durability(int max) {
			component(DataComponents.MAX_DAMAGE, max);
			component(DataComponents.DAMAGE, 0);
			return stacksTo(1);
		}

		public Properties armor(EquipmentSlot slot, int points) {
			armorSlot = slot;
			armor = points;
			return this;
		}

		public Properties rarity(Rarity rarity) {
			return component(DataComponents.RARITY, rarity);
		}

		public Properties fireResistant() {
			return component(DataComponents.DAMAGE_RESISTANT, new DamageResistant("minecraft:is_fire"));
		}

		public Properties food(FoodProperties food) {
			return food(food, Consumable.DEFAULT_FOOD);
		}

		public Properties food(FoodProperties food, Consumable consumable) {
			component(DataComponents.FOOD, food);
			return component(DataComponents.CONSUMABLE, consumable);
		}

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties useBlockDescriptionPrefix() {
			blockPrefix = true;
			return this;
		}
	}
}

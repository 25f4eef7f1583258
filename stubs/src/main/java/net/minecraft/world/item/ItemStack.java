// Stand-in for the game (Minecraft): a stack of items with its component patch over the item's defaults.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
	private static final Object REMOVED = new Object();
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	public static final Codec<ItemStack> CODEC = codec(false);
	public static final Codec<ItemStack> OPTIONAL_CODEC = codec(true);
	/**
	 * Stacks travel as NBT here, where the game writes the item id, count and component patch
	 * directly.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, s) -> buf.writeNbt(s.saveOptional(buf.registryAccess())),
			buf -> parseOptional(buf.registryAccess(), buf.readNbt()));
	/**
	 * Empty stacks pass here, unlike the game, whose non-optional stream codec rejects them.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = OPTIONAL_STREAM_CODEC;
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public ItemStack(Holder<Item> item) {
		this(item.value(), 1);
	}

	public ItemStack(Holder<Item> item, int count) {
		this(item.value(), count);
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public Holder<Item> getItemHolder() {
		return getItem().builtInRegistryHolder();
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public boolean is(TagKey<Item> tag) {
		return getItemHolder().is(tag);
	}

	public boolean is(Holder<Item> holder) {
		return getItem() == holder.value();
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		if (this != EMPTY)
			this.count = count;
	}

	public void grow(int n) {
		setCount(count + n);
	}

	public void shrink(int n) {
		grow(-n);
	}

	public void limitSize(int max) {
		if (!isEmpty() && getCount() > max)
			setCount(max);
	}

	public void consume(int n, @Nullable LivingEntity entity) {
		if (!(entity instanceof Player p) || !p.hasInfiniteMaterials())
			shrink(n);
	}

	public ItemStack split(int n) {
		int taken = Math.min(n, getCount());
		ItemStack out = copyWithCount(taken);
		shrink(taken);
		return out;
	}

	public ItemStack copy() {
		return copyWithCount(getCount());
	}

	public ItemStack copyWithCount(int n) {
		if (isEmpty())
			return EMPTY;
		ItemStack s = new ItemStack(item, n);
		s.patch.putAll(patch);
		return s;
	}

	public ItemStack transmuteCopy(ItemLike item, int n) {
		// Copies even from an empty stack, where the game returns EMPTY.
		ItemStack s = new ItemStack(item, n);
		s.patch.putAll(patch);
		return s;
	}

	public int getMaxStackSize() {
		return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
	}

	public boolean isStackable() {
		return getMaxStackSize() > 1 && !isDamageableItem();
	}

	// ----- components
	@SuppressWarnings("unchecked")
	@Nullable
	public <T> T get(DataComponentType<? extends T> type) {
		if (isEmpty())
			return null;
		Object v = patch.containsKey(type) ? patch.get(type) : item.components.get(type);
		return v == REMOVED ? null : (T) v;
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T def) {
		T v = get(type);
		return v != null ? v : def;
	}

	public boolean has(DataComponentType<?> type) {
		return get(type) != null;
	}

	@Nullable
	public <T> T set(DataComponentType<T> type, @Nullable T value) {
		T old = get(type);
		if (this == EMPTY)
			return old;
		if (value == null)
			remove(type);
		else if (Objects.equals(item.components.get(type), value))
			patch.remove(type);
		else
			patch.put(type, value);
		return old;
	}

	@Nullable
	public <T> T remove(DataComponentType<? extends T> type) {
		T old = get(type);
		if (this != EMPTY) {
			if (item.components.containsKey(type))
				patch.put(type, REMOVED);
			else
				patch.remove(type);
		}
		return old;
	}

	public <T> T update(DataComponentType<T> type, T def, UnaryOperator<T> updater) {
		T v = updater.apply(getOrDefault(type, def));
		set(type, v);
		return v;
	}

	public Map<DataComponentType<?>, Object> getComponentsPatch() {
		// Hands out the live map, so edits change this stack, unlike the game's immutable patch.
		return patch;
	}

	// ----- damage
	public boolean isDamageableItem() {
		return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE);
	}

	public int getDamageValue() {
		return getOrDefault(DataComponents.DAMAGE, 0);
	}

	public void setDamageValue(int damage) {
		set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage())));
	}

	public int getMaxDamage() {
		return getOrDefault(DataComponents.MAX_DAMAGE, 0);
	}

	public void hurtAndBreak(int amount, ServerLevel level, @Nullable ServerPlayer player, Consumer<Item> onBreak) {
		if (!isDamageableItem() || amount <= 0 || player != null && player.hasInfiniteMaterials())
			return;
		// Damage is used as given; the game first lets enchantments reduce it and fires the
		// durability trigger for players.
		int damage = getDamageValue() + amount;
		setDamageValue(damage);
		if (damage >= getMaxDamage()) {
			Item broken = getItem();
			shrink(1);
			onBreak.accept(broken);
		}
	}

	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// Only clears the slot on breaking; the game also lets the entity show the break effect.
		if (entity.level() instanceof ServerLevel level)
			hurtAndBreak(amount, level, entity instanceof ServerPlayer sp ? sp : null, i -> entity.setItemSlot(slot, EMPTY));
	}

	// ----- names and tooltip
	public Component getItemName() {
		return getItem().getName(this);
	}

	public Component getHoverName() {
		Component custom = get(DataComponents.CUSTOM_NAME);
		return custom != null ? custom : getItemName();
	}

	public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>();
		lines.add(getHoverName());
		// Only the name and the item's own lines are built; the game also adds lore, enchantments,
		// attributes and other component lines.
		getItem().appendHoverText(this, context, getOrDefault(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT), lines::add, flag);
		NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag, context));
		return lines;
	}

	// ----- item hooks
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	public InteractionResult useOn(UseOnContext context) {
		return getItem().useOn(context);
	}

	public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
		return getItem().interactLivingEntity(this, player, target, hand);
	}

	public ItemStack finishUsingItem(Level level, LivingEntity entity) {
		return getItem().finishUsingItem(this, level, entity);
	}

	public boolean releaseUsing(Level level, LivingEntity entity, int timeLeft) {
		return getItem().releaseUsing(this, level, entity, timeLeft);
	}

	public void onUseTick(Level level, LivingEntity entity, int remaining) {
		getItem().onUseTick(level, entity, this, remaining);
	}

	public int getUseDuration(LivingEntity entity) {
		return getItem().getUseDuration(this, entity);
	}

	public ItemUseAnimation getUseAnimation() {
		return getItem().getUseAnimation(this);
	}

	public void inventoryTick(Level level, Entity entity, @Nullable EquipmentSlot slot) {
		if (level instanceof ServerLevel server)
			getItem().inventoryTick(this, server, entity, slot);
	}

	public void hurtEnemy(LivingEntity target, LivingEntity attacker) {
		getItem().hurtEnemy(this, target, attacker);
	}

	public void postHurtEnemy(LivingEntity target, LivingEntity attacker) {
		getItem().postHurtEnemy(this, target, attacker);
	}

	public void onCraftedBy(Player player, int amount) {
		// The amount is ignored here; the game also counts it toward the crafted-item statistic.
		getItem().onCraftedBy(this, player);
	}

	// ----- comparison
	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem();
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		if (a.getItem() != b.getItem())
			return false;
		if (a.isEmpty() && b.isEmpty())
			return true;
		return a.patch.equals(b.patch);
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	// ----- saving
	public Tag save(HolderLookup.Provider registries) {
		// The registries argument is unused, where the game encodes through a context built from
		// them.
		return CODEC.encodeStart(NbtOps.INSTANCE, this).getOrThrow();
	}

	public Tag saveOptional(HolderLookup.Provider registries) {
		return OPTIONAL_CODEC.encodeStart(NbtOps.INSTANCE, this).getOrThrow();
	}

	public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
		return CODEC.parse(NbtOps.INSTANCE, tag).resultOrPartial(System.err::println);
	}

	public static ItemStack parseOptional(HolderLookup.Provider registries, Tag tag) {
		return OPTIONAL_CODEC.parse(NbtOps.INSTANCE, tag).result().orElse(EMPTY);
	}

	private static Codec<ItemStack> codec(boolean optional) {
		return new Codec<>() {
			@Override
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemStack s) {
				Map<String, T> map = new LinkedHashMap<>();
				if (s.isEmpty())
					return optional ? DataResult.success(ops.createMap(map)) : DataResult.error(() -> "Empty ItemStack not allowed");
				map.put("id", ops.createString(BuiltInRegistries.ITEM.getKey(s.item).toString()));
				map.put("count", ops.createNumeric(s.count));
				Map<String, T> comps = new LinkedHashMap<>();
				for (Map.Entry<DataComponentType<?>, Object> e : s.patch.entrySet()) {
					Codec c = e.getKey().codec();
					String id = String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(e.getKey()));
					if (e.getValue() == REMOVED)
						comps.put("!" + id, ops.createMap(new LinkedHashMap<>()));
					else if (c != null)
						((DataResult<T>) c.encodeStart(ops, e.getValue())).result().ifPresent(t -> comps.put(id, t));
				}
				if (!comps.isEmpty())
					map.put("components", ops.createMap(comps));
				return DataResult.success(ops.createMap(map));
			}

			@Override
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public <T> DataResult<ItemStack> parse(DynamicOps<T> ops, T input) {
				return ops.getMap(input).flatMap(map -> {
					if (optional && !map.containsKey("id"))
						return DataResult.success(EMPTY);
					Optional<String> id = map.containsKey("id") ? ops.getStringValue(map.get("id")).result() : Optional.empty();
					Item item = id.map(ResourceLocation::tryParse).map(BuiltInRegistries.ITEM::getValue).orElse(null);
					if (item == null || item == Items.AIR)
						return DataResult.error(() -> "Unknown item: " + id.orElse("(none)"));
					// Any count is accepted; the game's codec requires a count from 1 to 99.
					ItemStack s = new ItemStack(item, map.containsKey("count") ? ops.getNumberValue(map.get("count")).result().map(Number::intValue).orElse(1) : 1);
					if (map.containsKey("components"))
						for (Map.Entry<String, T> e : ops.getMap(map.get("components")).result().orElse(Map.of()).entrySet()) {
							boolean removed = e.getKey().startsWith("!");
							DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(ResourceLocation.tryParse(e.getKey().substring(removed ? 1 : 0)));
							if (type == null)
								return DataResult.error(() -> "Unknown component: " + e.getKey());
							if (removed)
								s.remove(type);
							else if (type.codec() != null) {
								DataResult<?> v = type.codec().parse(ops, e.getValue());
								if (v.isError())
									return DataResult.error(() -> e.getKey() + ": " + v.error().get().message());
								s.set(type, v.getOrThrow());
							}
						}
					return DataResult.success(s);
				});
			}
		};
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}

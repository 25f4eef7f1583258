// Stand-in for the game (Minecraft): an entity type (factory, size, spawning) and the vanilla types.
package net.minecraft.world.entity;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = register("player", Builder.<Player>createNothing(MobCategory.MISC).sized(0.6f, 1.8f));
	public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));
	public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
	public static final EntityType<Cow> COW = register("cow", Builder.<Cow>of(Cow::new, MobCategory.CREATURE).sized(0.9f, 1.4f));
	public static final EntityType<EnderDragon> ENDER_DRAGON = register("ender_dragon", Builder.<EnderDragon>of(EnderDragon::new, MobCategory.MONSTER).fireImmune().sized(16f, 8f));
	public static final EntityType<WitherBoss> WITHER = register("wither", Builder.<WitherBoss>of(WitherBoss::new, MobCategory.MONSTER).fireImmune().sized(0.9f, 3.5f));
	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final float width, height;
	private final boolean fireImmune;

	public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
		this.fireImmune = fireImmune;
	}

	private static <T extends Entity> EntityType<T> register(String id, Builder<T> b) {
		ResourceLocation rl = ResourceLocation.withDefaultNamespace(id);
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, rl, b.build(ResourceKey.create(Registries.ENTITY_TYPE, rl)));
	}

	@Nullable
	public T create(Level level, EntitySpawnReason reason) {
		return factory.create(this, level);
	}

	@Nullable
	public T create(ServerLevel level, @Nullable Consumer<T> config, BlockPos pos, EntitySpawnReason reason, boolean align, boolean offset) {
		T e = create(level, reason);
		if (e == null)
			return null;
		e.snapTo(pos.getX() + 0.5, pos.getY() + (offset ? 1 : 0), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360f, 0);
		if (e instanceof Mob m)
			m.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), reason, null);
		if (config != null)
			config.accept(e);
		return e;
	}

	@Nullable
	public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
		return spawn(level, (Consumer<T>) null, pos, reason, false, false);
	}

	@Nullable
	public T spawn(ServerLevel level, @Nullable ItemStack stack, @Nullable LivingEntity user, BlockPos pos, EntitySpawnReason reason, boolean align, boolean offset) {
		return spawn(level, (Consumer<T>) null, pos, reason, align, offset);
	}

	@Nullable
	public T spawn(ServerLevel level, @Nullable Consumer<T> config, BlockPos pos, EntitySpawnReason reason, boolean align, boolean offset) {
		T e = create(level, config, pos, reason, align, offset);
		if (e != null)
			level.addFreshEntity(e);
		return e;
	}

	public boolean is(TagKey<EntityType<?>> tag) {
		return builtInRegistryHolder().is(tag);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Holder<EntityType<?>> builtInRegistryHolder() {
		return (Holder) BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this);
	}

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return "entity." + id.getNamespace() + "." + id.getPath();
	}

	public Component getDescription() {
		return Component.translatable(getDescriptionId());
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public boolean fireImmune() {
		return fireImmune;
	}

	public MobCategory getCategory() {
		return category;
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
	}

	public interface EntityFactory<T extends Entity> {
		@Nullable
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6f, height = 1.8f;
		private boolean fireImmune;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
			return new Builder<>((t, l) -> null, category);
		}

		public Builder<T> sized(float w, float h) {
			width = w;
			height = h;
			return this;
		}

		public Builder<T> fireImmune() {
			fireImmune = true;
			return this;
		}

		/**
		 * The key is ignored here; the game keeps it to derive the type's description id and loot
		 * table.
		 */
		public EntityType<T> build(ResourceKey<EntityType<?>> key) {
			return new EntityType<>(factory, category, width, height, fireImmune);
		}
	}
}

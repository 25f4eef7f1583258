// Stand-in for the game (NeoForge): a capability looked up on an entity, through its type (players have their inventory).
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityCapability<T, C> {
	private final ResourceLocation name;
	final Map<EntityType<?>, ICapabilityProvider<? super Entity, C, T>> providers = new HashMap<>();
	private final Function<Entity, T> fallback;

	private EntityCapability(ResourceLocation name, Function<Entity, T> fallback) {
		this.name = name;
		this.fallback = fallback;
	}

	static <T, C> EntityCapability<T, C> create(ResourceLocation name, Function<Entity, T> fallback) {
		return new EntityCapability<>(name, fallback);
	}

	public ResourceLocation name() {
		return name;
	}

	@Nullable
	public T getCapability(Entity entity, @Nullable C context) {
		ICapabilityProvider<? super Entity, C, T> provider = providers.get(entity.getType());
		// Unlike NeoForge, which returns null for an entity type with no provider, this stub
		// applies the fallback function instead.
		return provider != null ? provider.getCapability(entity, context) : fallback.apply(entity);
	}
}

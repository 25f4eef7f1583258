// Stand-in for the game (Minecraft): the cause of a damage.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Holder<DamageType> type;
	@Nullable
	private final Entity causingEntity, directEntity;

	public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) {
		this.type = type;
		this.directEntity = direct;
		this.causingEntity = causing;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	@Nullable
	public Entity getEntity() {
		return causingEntity;
	}

	@Nullable
	public Entity getDirectEntity() {
		return directEntity;
	}

	public DamageType type() {
		return type.value();
	}

	public boolean is(ResourceKey<DamageType> key) {
		return key.equals(DamageTypes.keyOf(type.value()));
	}
}

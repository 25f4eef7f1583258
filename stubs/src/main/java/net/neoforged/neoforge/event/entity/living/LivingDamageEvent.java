// Stand-in for the game (NeoForge): fired just before (Pre) and after (Post) damage is applied to a living entity.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.damagesource.DamageContainer;

public abstract class LivingDamageEvent extends LivingEvent {
	private final DamageContainer container;

	protected LivingDamageEvent(LivingEntity entity, DamageContainer container) {
		super(entity);
		this.container = container;
	}

	public DamageSource getSource() {
		return container.getSource();
	}

	public float getNewDamage() {
		return container.getNewDamage();
	}

	/**
	 * Pre has no setNewDamage here, so unlike NeoForge listeners cannot change the damage.
	 */
	public static class Pre extends LivingDamageEvent {
		public Pre(LivingEntity entity, DamageContainer container) {
			super(entity, container);
		}
	}

	public static class Post extends LivingDamageEvent {
		public Post(LivingEntity entity, DamageContainer container) {
			super(entity, container);
		}
	}
}

// Stand-in for the game (Minecraft): an active effect with duration and amplifier; ticks down.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
	public static final int INFINITE_DURATION = -1;
	private final Holder<MobEffect> effect;
	private int duration, amplifier;
	private final boolean ambient, visible, showIcon;

	public MobEffectInstance(Holder<MobEffect> effect) {
		this(effect, 0, 0);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffectInstance(MobEffectInstance o) {
		this(o.effect, o.duration, o.amplifier, o.ambient, o.visible, o.showIcon);
	}

	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	public boolean showIcon() {
		return showIcon;
	}

	public boolean isInfiniteDuration() {
		return duration == INFINITE_DURATION;
	}

	// Stronger or longer wins, as when an effect is re-applied.
	public boolean update(MobEffectInstance o) {
		// Only amplifier and duration change in this stub: a weaker effect that is overridden is
		// dropped rather than kept hidden to resume later, and ambient, visible and showIcon never
		// change, unlike the game.
		boolean changed = false;
		if (o.amplifier > amplifier) {
			amplifier = o.amplifier;
			duration = o.duration;
			changed = true;
		} else if (o.amplifier == amplifier && (o.isInfiniteDuration() || !isInfiniteDuration() && o.duration > duration)) {
			duration = o.duration;
			changed = true;
		}
		return changed;
	}

	// Returns false when the effect has run out.
	public boolean tick() {
		// Only counts down in this stub; the game's tick also applies the effect to the entity it
		// is on.
		if (isInfiniteDuration())
			return true;
		return --duration > 0;
	}

	public String getDescriptionId() {
		return effect.value().getDescriptionId();
	}

	@Override
	public String toString() {
		return getDescriptionId() + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}

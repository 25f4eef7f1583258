// Stand-in for the game (Minecraft): a living entity: health, attributes, effects, equipment, damage and death.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health, absorption, lastHurt;
	public int invulnerableTime, hurtTime, deathTime;
	protected boolean dead, jumping;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	@Nullable
	private LivingEntity lastHurtByMob;
	public float yBodyRot, yHeadRot, yBodyRotO, yHeadRotO;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.MAX_ABSORPTION).add(Attributes.STEP_HEIGHT).add(Attributes.JUMP_STRENGTH);
	}

	// ----- attributes and health
	public AttributeMap getAttributes() {
		return attributes;
	}

	@Nullable
	public AttributeInstance getAttribute(Holder<Attribute> a) {
		return attributes.getInstance(a);
	}

	public double getAttributeValue(Holder<Attribute> a) {
		return attributes.getValue(a);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float h) {
		health = Mth.clamp(h, 0f, getMaxHealth());
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	/**
	 * No LivingHealEvent is posted here, unlike in NeoForge, so listeners cannot change or cancel
	 * healing.
	 */
	public void heal(float f) {
		if (health > 0)
			setHealth(health + f);
	}

	public boolean isHurt() {
		return health > 0 && health < getMaxHealth();
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0;
	}

	public float getAbsorptionAmount() {
		return absorption;
	}

	/**
	 * Only the floor of 0 is kept; the game also caps absorption at the entity's maximum
	 * absorption.
	 */
	public void setAbsorptionAmount(float a) {
		absorption = Math.max(0, a);
	}

	/**
	 * The game reads armor only from the ARMOR attribute, to which worn items add through
	 * modifiers; this stub adds item armor directly and counts 0 base when the attribute is
	 * missing.
	 */
	public int getArmorValue() {
		int worn = 0;
		for (EquipmentSlot slot : EquipmentSlot.values())
			worn += getItemBySlot(slot).getItem().getArmor(slot);
		return Mth.floor(attributes.hasAttribute(Attributes.ARMOR) ? getAttributeValue(Attributes.ARMOR) : 0) + worn;
	}

	public boolean isBaby() {
		return false;
	}

	// ----- effects
	public boolean addEffect(MobEffectInstance e) {
		return addEffect(e, null);
	}

	public boolean addEffect(MobEffectInstance e, @Nullable Entity source) {
		MobEffectInstance old = activeEffects.get(e.getEffect().value());
		if (old == null) {
			activeEffects.put(e.getEffect().value(), new MobEffectInstance(e));
			if (e.getEffect().value() == MobEffects.ABSORPTION.value())
				setAbsorptionAmount(Math.max(absorption, 4 * (e.getAmplifier() + 1)));
			return true;
		}
		return old.update(e);
	}

	public boolean hasEffect(Holder<MobEffect> e) {
		return activeEffects.containsKey(e.value());
	}

	@Nullable
	public MobEffectInstance getEffect(Holder<MobEffect> e) {
		return activeEffects.get(e.value());
	}

	private boolean onEffectRemoved(@Nullable MobEffectInstance i) {
		if (i != null && i.getEffect().value() == MobEffects.ABSORPTION.value())
			setAbsorptionAmount(0);
		return i != null;
	}

	public boolean removeAllEffects() {
		boolean any = !activeEffects.isEmpty();
		new ArrayList<>(activeEffects.values()).forEach(i -> onEffectRemoved(activeEffects.remove(i.getEffect().value())));
		return any;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	protected void tickEffects() {
		for (MobEffectInstance i : new ArrayList<>(activeEffects.values())) {
			Holder<MobEffect> e = i.getEffect();
			int amp = i.getAmplifier(), iv;
			// Only regeneration, poison and wither act per tick, and wither hurts with the magic
			// damage type here instead of the game's wither type; other effects do nothing.
			if (e.value() == MobEffects.REGENERATION.value() && ((iv = 50 >> amp) == 0 || i.getDuration() % iv == 0))
				heal(1);
			else if (e.value() == MobEffects.POISON.value() && ((iv = 25 >> amp) == 0 || i.getDuration() % iv == 0) && health > 1)
				hurt(damageSources().magic(), 1);
			else if (e.value() == MobEffects.WITHER.value() && ((iv = 40 >> amp) == 0 || i.getDuration() % iv == 0))
				hurt(damageSources().source(DamageTypes.MAGIC), 1);
			if (!i.tick())
				onEffectRemoved(activeEffects.remove(e.value()));
		}
	}

	// ----- equipment
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	// ----- item use
	public InteractionHand getUsedItemHand() {
		return usedHand;
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (stack.isEmpty() || isUsingItem())
			return;
		int d = stack.getUseDuration(this);
		LivingEntityUseItemEvent.Start ev = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, stack, d));
		if (ev.isCanceled() || ev.getDuration() <= 0)
			return;
		useItem = stack;
		useItemRemaining = ev.getDuration();
		usedHand = hand;
	}

	// One game tick of using the held item: tick event, onUseTick, then finish when the duration ends.
	protected void updatingUsingItem() {
		if (!isUsingItem())
			return;
		// Compares by identity; the game keeps using when the held stack is the same item, taking
		// the new stack, and stops only otherwise.
		if (getItemInHand(usedHand) != useItem) {
			stopUsingItem();
			return;
		}
		LivingEntityUseItemEvent.Tick ev = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Tick(this, useItem, useItemRemaining));
		if (ev.isCanceled())
			return;
		useItemRemaining = ev.getDuration();
		if (useItemRemaining > 0)
			useItem.onUseTick(level(), this, useItemRemaining);
		if (--useItemRemaining <= 0 && isUsingItem())
			completeUsingItem();
	}

	public void completeUsingItem() {
		ItemStack using = useItem, copy = using.copy();
		ItemStack result = using.finishUsingItem(level(), this);
		result = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, copy, useItemRemaining, result)).getResultStack();
		if (result != using)
			setItemInHand(usedHand, result);
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	public void releaseUsingItem() {
		if (isUsingItem() && !NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, useItem, useItemRemaining)).isCanceled())
			useItem.releaseUsing(level(), this, useItemRemaining);
		stopUsingItem();
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	// ----- ticking
	@Override
	public void tick() {
		super.tick();
		if (health > getMaxHealth())
			setHealth(health);
		updatingUsingItem();
		aiStep();
		if (hurtTime > 0)
			hurtTime--;
		if (invulnerableTime > 0)
			invulnerableTime--;
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (!isUnderWater() && getAirSupply() < getMaxAirSupply())
			setAirSupply(Math.min(getAirSupply() + 4, getMaxAirSupply()));
		if (isAlive())
			tickEffects();
	}

	public void aiStep() {
		if (jumping && onGround()) {
			jumpFromGround();
		}
		travel(getDeltaMovement());
	}

	public void travel(Vec3 input) {
		// The input is ignored here, while the game turns it into movement.
		applyMovement(0.91);
	}

	protected float getJumpPower() {
		return (float) getAttributeValue(Attributes.JUMP_STRENGTH);
	}

	public void jumpFromGround() {
		Vec3 m = getDeltaMovement();
		setDeltaMovement(m.x, Math.max(getJumpPower(), m.y), m.z);
		if (isSprinting()) {
			float r = getYRot() * Mth.DEG_TO_RAD;
			addDeltaMovement(new Vec3(-Mth.sin(r) * 0.2, 0, Mth.cos(r) * 0.2));
		}
		NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}

	// ----- damage and death
	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isInvulnerable() && !source.is(DamageTypes.GENERIC_KILL) || isDeadOrDying())
			return false;
		DamageContainer container = new DamageContainer(source, amount);
		LivingIncomingDamageEvent ev = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, container));
		amount = ev.getAmount();
		if (ev.isCanceled() || amount <= 0)
			return false;
		if (invulnerableTime > 10 && !source.is(DamageTypes.GENERIC_KILL)) {
			if (amount <= lastHurt)
				return false;
			float a = amount;
			amount -= lastHurt;
			lastHurt = a;
		} else {
			lastHurt = amount;
			invulnerableTime = 20;
			hurtTime = 10;
		}
		if (source.getEntity() instanceof LivingEntity l)
			lastHurtByMob = l;
		float armor = getArmorValue();
		// Armor toughness (treated as 0, hence the divisor 2), armor-bypassing damage types,
		// Resistance and enchantment protection are not applied, unlike in the game; for example
		// armor 2 and amount 10 give clamp(2 - 5, 0.4, 20) = 0.4, so 10 * (1 - 0.4 / 25) = 9.84.
		float dealt = amount * (1f - Mth.clamp(armor - amount / 2f, armor * 0.2f, 20f) / 25f);
		float after = Math.max(dealt - absorption, 0);
		setAbsorptionAmount(absorption - (dealt - after));
		container.setNewDamage(after);
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, container));
		if (after > 0)
			setHealth(health - after);
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, container));
		if (isDeadOrDying())
			die(source);
		return true;
	}

	public void die(DamageSource source) {
		if (isRemoved() || dead)
			return;
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) {
			if (health <= 0)
				setHealth(1);
			return;
		}
		dead = true;
		if (level() instanceof ServerLevel sl)
			dropAllDeathLoot(sl, source);
		onDeathRemove();
	}

	// Players stay until they respawn; other entities are removed at once.
	protected void onDeathRemove() {
		// The game keeps other bodies for a 20-tick death animation counted in deathTime before
		// removing them.
		remove(RemovalReason.KILLED);
	}

	/**
	 * Empty here; the game drops loot table items, equipment and experience.
	 */
	protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
	}

	@Override
	public void kill(ServerLevel level) {
		hurtServer(level, damageSources().genericKill(), Float.MAX_VALUE);
	}

	@Override
	public boolean isPickable() {
		return !isRemoved();
	}

	@Override
	protected void onBelowWorld() {
		hurt(damageSources().fellOutOfWorld(), 4);
	}

	@Override
	public boolean causeFallDamage(double distance, float multiplier, DamageSource source) {
		// The safe distance is fixed at 3 blocks here; the game reads the safe_fall_distance and
		// fall_damage_multiplier attributes and posts LivingFallEvent first.
		int d = Mth.ceil((distance - 3) * multiplier);
		return d > 0 && hurt(source, d);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput out) {
		// Only base values are saved; the game also stores attribute modifiers.
		ValueOutput.ValueOutputList attrs = out.childrenList("attributes");
		for (AttributeInstance a : attributes.instances()) {
			ValueOutput c = attrs.addChild();
			c.putString("id", a.getAttribute().getRegisteredName());
			c.putDouble("base", a.getBaseValue());
		}
		out.putFloat("Health", health);
		out.putFloat("AbsorptionAmount", absorption);
		ValueOutput.ValueOutputList effects = out.childrenList("active_effects");
		for (MobEffectInstance i : activeEffects.values()) {
			ValueOutput c = effects.addChild();
			c.putString("id", i.getEffect().getRegisteredName());
			c.putInt("duration", i.getDuration());
			c.putInt("amplifier", i.getAmplifier());
		}
	}

	@Override
	protected void readAdditionalSaveData(ValueInput in) {
		for (ValueInput c : in.childrenListOrEmpty("attributes"))
			BuiltInRegistries.ATTRIBUTE.get(ResourceLocation.parse(c.getStringOr("id", ""))).map(attributes::getInstance).ifPresent(a -> a.setBaseValue(c.getDoubleOr("base", 0)));
		setHealth(in.getFloatOr("Health", getMaxHealth()));
		absorption = in.getFloatOr("AbsorptionAmount", 0);
		for (ValueInput c : in.childrenListOrEmpty("active_effects"))
			BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.parse(c.getStringOr("id", ""))).ifPresent(e -> activeEffects.put(e.value(), new MobEffectInstance(e, c.getIntOr("duration", 0), c.getIntOr("amplifier", 0))));
	}

	public void setYBodyRot(float r) {
		yBodyRot = r;
	}

	public void setYHeadRot(float r) {
		yHeadRot = r;
	}

	@Override
	public float getYHeadRot() {
		return yHeadRot;
	}
}

// Stand-in for the game (Minecraft): a player: inventory, hands, food, experience, abilities, menus, attack.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	private final String name;
	protected final Inventory inventory = new Inventory(this);
	protected FoodData foodData = new FoodData();
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	@Nullable
	public AbstractContainerMenu containerMenu;
	public int experienceLevel, totalExperience;
	public float experienceProgress;
	private int lastLevelUpTime;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED).add(Attributes.LUCK);
	}

	public abstract GameType gameMode();

	public boolean isCreative() {
		return gameMode() == GameType.CREATIVE;
	}

	@Override
	public boolean isSpectator() {
		return gameMode() == GameType.SPECTATOR;
	}

	public boolean hasInfiniteMaterials() {
		return abilities.instabuild;
	}

	public boolean canEat(boolean always) {
		return abilities.invulnerable || always || foodData.needsFood();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public FoodData getFoodData() {
		return foodData;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : inventory.getItem(Inventory.slotOf(slot));
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND)
			inventory.setSelectedItem(stack);
		else if (Inventory.slotOf(slot) >= 0)
			inventory.setItem(Inventory.slotOf(slot), stack);
	}

	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		if (this instanceof net.minecraft.server.level.ServerPlayer sp)
			foodData.tick(sp);
		cooldowns.tick();
		inventory.tick();
		if (isAlive() && !isSpectator()) {
			// The box grows 1 on every axis here; the game grows it only 0.5 vertically.
			AABB box = getBoundingBox().inflate(1.0);
			for (Entity e : level().getEntities(this, box))
				if (!e.isRemoved())
					e.playerTouch(this);
		}
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}

	// ----- experience (vanilla levels, points and progress)
	public int getXpNeededForNextLevel() {
		return experienceLevel >= 30 ? 112 + (experienceLevel - 30) * 9 : experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
	}

	public void giveExperiencePoints(int xp) {
		experienceProgress += (float) xp / getXpNeededForNextLevel();
		totalExperience = Mth.clamp(totalExperience + xp, 0, Integer.MAX_VALUE);
		while (experienceProgress < 0) {
			float f = experienceProgress * getXpNeededForNextLevel();
			if (experienceLevel > 0) {
				giveExperienceLevels(-1);
				experienceProgress = 1 + f / getXpNeededForNextLevel();
			} else {
				giveExperienceLevels(-1);
				experienceProgress = 0;
			}
		}
		while (experienceProgress >= 1) {
			experienceProgress = (experienceProgress - 1) * getXpNeededForNextLevel();
			giveExperienceLevels(1);
			experienceProgress /= getXpNeededForNextLevel();
		}
	}

	public void giveExperienceLevels(int n) {
		experienceLevel += n;
		if (experienceLevel < 0) {
			experienceLevel = 0;
			experienceProgress = 0;
			totalExperience = 0;
		}
		if (n > 0 && experienceLevel % 5 == 0 && lastLevelUpTime < tickCount - 100) {
			// The volume is a fixed 0.75 here; the game scales it with the level, reaching 0.75 at
			// level 30.
			level().playSound(null, getX(), getY(), getZ(), SoundEvents.PLAYER_LEVELUP, getSoundSource(), 0.75f, 1f);
			lastLevelUpTime = tickCount;
		}
	}

	@Override
	public void jumpFromGround() {
		super.jumpFromGround();
		foodData.addExhaustion(isSprinting() ? 0.2f : 0.05f);
	}

	// ----- combat
	public void attack(Entity target) {
		if (!target.isAttackable() || !(level() instanceof ServerLevel sl))
			return;
		foodData.addExhaustion(0.1f);
		// Flat attribute damage only here, with no attack cooldown, critical hit, knockback, sweep
		// or enchantment bonus as in the game.
		float dmg = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		if (target.hurtServer(sl, damageSources().playerAttack(this), dmg) && target instanceof LivingEntity l)
			getMainHandItem().hurtEnemy(l, this);
	}

	@Override
	public boolean hurtServer(ServerLevel level, net.minecraft.world.damagesource.DamageSource source, float amount) {
		// Only GENERIC_KILL gets past invulnerability here; in the game every damage type tagged
		// as bypassing invulnerability does.
		if (abilities.invulnerable && !source.is(net.minecraft.world.damagesource.DamageTypes.GENERIC_KILL) || !super.hurtServer(level, source, amount))
			return false;
		foodData.addExhaustion(source.type().exhaustion());
		return true;
	}

	@Override
	protected void onDeathRemove() {
	}

	@Override
	protected void dropAllDeathLoot(ServerLevel level, net.minecraft.world.damagesource.DamageSource source) {
		// Only the inventory drops here; no experience is dropped and vanishing-cursed items are
		// not removed as they are in the game.
		if (!level.getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY))
			inventory.dropAll();
	}

	@Nullable
	public ItemEntity drop(ItemStack stack, boolean randomly) {
		if (stack.isEmpty())
			return null;
		// randomly is ignored: the item always gets the small random motion of the ItemEntity
		// constructor, where the game throws it along the player's look unless a random direction
		// is asked for.
		ItemEntity e = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		e.setPickUpDelay(40);
		level().addFreshEntity(e);
		return e;
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput out) {
		super.addAdditionalSaveData(out);
		out.putInt("XpLevel", experienceLevel);
		out.putFloat("XpP", experienceProgress);
		out.putInt("XpTotal", totalExperience);
		out.putInt("foodLevel", foodData.getFoodLevel());
		out.putFloat("foodSaturationLevel", foodData.getSaturationLevel());
		out.putInt("SelectedItemSlot", inventory.getSelectedSlot());
		inventory.save(out.child("Inventory"));
	}

	@Override
	protected void readAdditionalSaveData(ValueInput in) {
		super.readAdditionalSaveData(in);
		experienceLevel = in.getIntOr("XpLevel", 0);
		experienceProgress = in.getFloatOr("XpP", 0);
		totalExperience = in.getIntOr("XpTotal", 0);
		foodData.setFoodLevel(in.getIntOr("foodLevel", 20));
		foodData.setSaturation(in.getFloatOr("foodSaturationLevel", 5));
		inventory.setSelectedSlot(in.getIntOr("SelectedItemSlot", 0));
		inventory.load(in.childOrEmpty("Inventory"));
	}

	// ----- messages and menus
	public OptionalInt openMenu(@Nullable MenuProvider provider) {
		return OptionalInt.empty();
	}

	public OptionalInt openMenu(@Nullable MenuProvider provider, @Nullable Consumer<RegistryFriendlyByteBuf> extraData) {
		return openMenu(provider);
	}

	public void displayClientMessage(Component message, boolean actionBar) {
	}

	/**
	 * Sets null here; the game falls back to the player's own inventory menu.
	 */
	public void closeContainer() {
		containerMenu = null;
	}

	@Override
	public Component getName() {
		return Component.literal(name);
	}

	@Override
	public String getScoreboardName() {
		return name;
	}

	@Override
	public SoundSource getSoundSource() {
		return SoundSource.PLAYERS;
	}
}

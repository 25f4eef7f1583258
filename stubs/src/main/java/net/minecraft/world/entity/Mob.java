// Stand-in for the game (Minecraft): a mob with goals and a navigation that walks straight to its target.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected PathNavigation navigation;
	protected MoveControl moveControl = new MoveControl(this);
	protected int xpReward;
	private boolean noAi, persistenceRequired;
	@Nullable
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		navigation = createNavigation(level);
		registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16).add(Attributes.ATTACK_KNOCKBACK);
	}

	protected void registerGoals() {
	}

	protected PathNavigation createNavigation(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData data) {
		// Returns the data unchanged; the game also rolls a follow-range bonus and left-handedness
		// here.
		return data;
	}

	@Override
	public void aiStep() {
		if (!noAi && isAlive()) {
			targetSelector.tick();
			goalSelector.tick();
			// Unlike the game, moveControl, lookControl and jumpControl are not ticked.
			navigation.tick();
		}
		super.aiStep();
	}

	@Override
	public final InteractionResult interact(Player player, InteractionHand hand) {
		if (!isAlive())
			return InteractionResult.PASS;
		// Skips the leash and name tag handling the game does before mobInteract.
		return mobInteract(player, hand);
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public boolean removeWhenFarAway(double dist) {
		// Fixed false; the game's Mob returns true.
		return false;
	}

	public float getSpeed() {
		return (float) getAttributeValue(Attributes.MOVEMENT_SPEED);
	}
}

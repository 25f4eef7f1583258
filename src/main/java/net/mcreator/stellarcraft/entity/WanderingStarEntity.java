/*
 * Provides the base for flying star mobs. A flying move control and flying navigation let the star
 * path through the air, and one stroll goal picks random targets in a cube around it. Spawning,
 * player clicks and ticking each run the vanilla step first and then hand off to a procedure.
 * Subclasses supply only a constructor, so they share this class's goals, hooks and attribute set.
 */
package net.mcreator.stellarcraft.entity;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.procedures.WanderingStarSpawnProcedure;
import net.mcreator.stellarcraft.procedures.WanderingStarTickProcedure;
import net.mcreator.stellarcraft.procedures.YellowWanderingStarClickProcedure;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

/**
 * A flying star that wanders until it is caught. Spawn, tick and right-click are shared by all six
 * wandering stars, which differ only in their type.
 */
public abstract class WanderingStarEntity extends PathfinderMob {
	/**
	 * Protected, so only a concrete subclass with its own registered EntityType can create an
	 * instance.
	 */
	protected WanderingStarEntity(EntityType<? extends WanderingStarEntity> type, Level world) {
		super(type, world);
		// The arguments allow a turn of at most 10 degrees per tick, and true makes the star hover
		// in place when it has no move target.
		this.moveControl = new FlyingMoveControl(this, 10, true);
		// Set in the constructor, so stars loaded from a save also ignore gravity.
		this.setNoGravity(true);
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		// Flying navigation plans paths through open air, where the default ground navigation
		// would follow only walkable blocks.
		return new FlyingPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		// Adds one stroll goal at priority 1 with speed modifier 1. Its interval of 20 controls
		// how rarely an idle star picks a new target.
		super.registerGoals();
		// Flies toward a random point up to 16 blocks away on each axis.
		this.goalSelector.addGoal(1, new RandomStrollGoal(this, 1, 20) {
			@Override
			protected Vec3 getPosition() {
				RandomSource random = WanderingStarEntity.this.getRandom();
				// nextFloat in [0,1) is mapped to [-1,1) and then scaled to [-16,16) blocks. For
				// example, 0.75 becomes 0.5 and then an offset of +8.
				double dir_x = WanderingStarEntity.this.getX() + ((random.nextFloat() * 2 - 1) * 16);
				double dir_y = WanderingStarEntity.this.getY() + ((random.nextFloat() * 2 - 1) * 16);
				double dir_z = WanderingStarEntity.this.getZ() + ((random.nextFloat() * 2 - 1) * 16);
				// No block, height or world-border check is made here; the point is handed
				// straight to the navigation.
				return new Vec3(dir_x, dir_y, dir_z);
			}
		});
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource damageSource) {
		// Fall damage never applies, whatever distance or source is passed in.
		return false;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Runs after the vanilla spawn setup, and the group data from super is returned unchanged.
		WanderingStarSpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		// The stack is read before the superclass handles the click, so the procedure gets what
		// was in hand when the click began.
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// Success is always returned, whatever the superclass or the procedure did, so the click
		// counts as handled.
		InteractionResult retval = InteractionResult.SUCCESS;
		// The superclass result is ignored.
		super.mobInteract(sourceentity, hand);
		Entity entity = this;
		Level world = this.level();
		// Despite its name, this procedure runs for every subclass. It receives the star, the
		// clicking player and the held stack.
		YellowWanderingStarClickProcedure.execute(world, this.getX(), this.getY(), this.getZ(), entity, sourceentity, itemstack);
		return retval;
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs after the vanilla base tick on whichever side ticks the star, with its current
		// coordinates.
		WanderingStarTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// FLYING_SPEED drives the flying move control in the air, and MOVEMENT_SPEED applies on
		// the ground. Subclasses inherit this static method, so calling it through any subclass
		// gives these same values.
		return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.MAX_HEALTH, 10).add(Attributes.FLYING_SPEED, 0.3);
	}
}

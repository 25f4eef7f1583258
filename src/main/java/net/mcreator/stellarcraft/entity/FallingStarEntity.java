/*
 * Defines a mob that keeps two synced values, a star type string and a fall counter, and hands its
 * behaviour to two procedures. finalizeSpawn runs the spawn procedure once the base setup is done,
 * and every baseTick runs the tick procedure with the entity's current level and position. Both
 * values are written to save data and restored with defaults, so a reloaded star resumes where it
 * was. It never despawns for distance and takes no fall damage, so it lasts until the procedures
 * deal with it.
 */
package net.mcreator.stellarcraft.entity;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.procedures.FallingStarSpawnProcedure;
import net.mcreator.stellarcraft.procedures.FallingStarTickProcedure;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Hovers without gravity until its fall delay runs out; the tick procedure then pushes it down until
 * it lands.
 */
public class FallingStarEntity extends PathfinderMob {
	/**
	 * Synced string that the procedures can set and read; it defaults to empty and is saved as
	 * "DataStar_Type".
	 */
	public static final EntityDataAccessor<String> DATA_Star_Type = SynchedEntityData.defineId(FallingStarEntity.class, EntityDataSerializers.STRING);
	/**
	 * Synced int counter for the fall delay, starting at 0 and saved as "Datatick_for_fall".
	 */
	public static final EntityDataAccessor<Integer> DATA_tick_for_fall = SynchedEntityData.defineId(FallingStarEntity.class, EntityDataSerializers.INT);

	public FallingStarEntity(EntityType<FallingStarEntity> type, Level world) {
		super(type, world);
		// Gravity is off from construction, so the body stays where it spawned until the tick
		// procedure moves it.
		this.setNoGravity(true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_Star_Type, "");
		builder.define(DATA_tick_for_fall, 0);
	}

	@Override
	public void addAdditionalSaveData(ValueOutput valueOutput) {
		super.addAdditionalSaveData(valueOutput);
		valueOutput.putString("DataStar_Type", this.entityData.get(DATA_Star_Type));
		// Both keys must match those read below, or a reload resets the values to their defaults.
		valueOutput.putInt("Datatick_for_fall", this.entityData.get(DATA_tick_for_fall));
	}

	@Override
	public void readAdditionalSaveData(ValueInput valueInput) {
		super.readAdditionalSaveData(valueInput);
		this.entityData.set(DATA_Star_Type, valueInput.getStringOr("DataStar_Type", ""));
		// Missing keys give "" and 0, the same as a freshly built star.
		this.entityData.set(DATA_tick_for_fall, valueInput.getIntOr("Datatick_for_fall", 0));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		// Returning false for every distance keeps a distant star from despawning while it waits
		// or falls.
		return false;
	}

	@Override
	public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource damageSource) {
		// Returning false means landing after a long push downward does no damage.
		return false;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData livingdata) {
		// The base setup runs first, so the spawn procedure sees a fully set-up entity.
		// finalizeSpawn is not called when an entity is loaded from save, so the procedure runs
		// only on a fresh spawn.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		FallingStarSpawnProcedure.execute(world, this.getX(), this.getY(), this.getZ(), this);
		return retval;
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs after the base tick each time, with this.level() passed as is, so the procedure
		// must handle whichever side is ticking.
		FallingStarTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Speed 0.3 and 10 health; since fall damage is off, falling itself never lowers the
		// health.
		return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.MAX_HEALTH, 10);
	}
}

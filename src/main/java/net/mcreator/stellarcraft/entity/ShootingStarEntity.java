/*
 * Defines a gravity-free mob that carries two synced values: a lifetime integer and a star-type
 * string. Both are defined on both sides, written to the save under fixed keys and read back with
 * the same defaults. Everything else is left to two procedures. ShootingStarSpawnProcedure runs
 * once after the vanilla spawn setup. ShootingStarTickProcedure runs after every vanilla base
 * tick. Both receive the level, the current coordinates and the entity.
 */
package net.mcreator.stellarcraft.entity;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.procedures.ShootingStarSpawnProcedure;
import net.mcreator.stellarcraft.procedures.ShootingStarTickProcedure;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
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
 * Drifts across the sky without gravity, moved by the pushes of its tick procedure, until its
 * lifetime runs out.
 */
public class ShootingStarEntity extends PathfinderMob {
	/**
	 * Synced integer that defaults to 0 and is saved under the key Datalifetime.
	 */
	public static final EntityDataAccessor<Integer> DATA_lifetime = SynchedEntityData.defineId(ShootingStarEntity.class, EntityDataSerializers.INT);
	/**
	 * Synced string that defaults to the empty string and is saved under the key DataStar_Type.
	 */
	public static final EntityDataAccessor<String> DATA_Star_Type = SynchedEntityData.defineId(ShootingStarEntity.class, EntityDataSerializers.STRING);

	public ShootingStarEntity(EntityType<ShootingStarEntity> type, Level world) {
		super(type, world);
		// Set in the constructor, so an instance loaded from a save is also created without
		// gravity.
		this.setNoGravity(true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Each accessor must be defined here before get or set is called on it, or the entity data
		// lookup fails.
		builder.define(DATA_lifetime, 0);
		builder.define(DATA_Star_Type, "");
	}

	@Override
	public void addAdditionalSaveData(ValueOutput valueOutput) {
		super.addAdditionalSaveData(valueOutput);
		// These keys must match the ones read in readAdditionalSaveData, or the values reset on
		// reload.
		valueOutput.putInt("Datalifetime", this.entityData.get(DATA_lifetime));
		valueOutput.putString("DataStar_Type", this.entityData.get(DATA_Star_Type));
	}

	@Override
	public void readAdditionalSaveData(ValueInput valueInput) {
		super.readAdditionalSaveData(valueInput);
		// A save without these keys falls back to 0 and the empty string, the same defaults
		// defineSynchedData uses.
		this.entityData.set(DATA_lifetime, valueInput.getIntOr("Datalifetime", 0));
		this.entityData.set(DATA_Star_Type, valueInput.getStringOr("DataStar_Type", ""));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		// The entity is never despawned for being far from players.
		return false;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Runs after the superclass has prepared the entity, and the superclass result is returned
		// unchanged.
		ShootingStarSpawnProcedure.execute(world, this.getX(), this.getY(), this.getZ(), this);
		return retval;
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs on whichever side ticks the entity, after the vanilla base tick, with the
		// coordinates as they stand at this point.
		ShootingStarTickProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Adds movement speed 0.3 and 10 max health to the default mob set;
		// StellarcraftModEntities.registerAttributes calls this when it registers the type.
		return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.MAX_HEALTH, 10);
	}
}

/*
 * Defines a collectible mob holding two synced integers that persist with the entity. On a touch
 * handled by the server, the first integer is paid into the player's variables and the change is
 * flagged for sync. A collect sound then plays at the sphere and the sphere is removed.
 * Separately, SphereOfSpecialExperienceTickProcedure runs after each vanilla base tick.
 */
package net.mcreator.stellarcraft.entity;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.mcreator.stellarcraft.procedures.SphereOfSpecialExperienceTickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Special-experience orb dropped by SOSEDropKillMobsProcedure. The player who touches it gets its
 * DATA_exp_count as Player_Expirience.
 */
public class SphereOfSpecialExperienceEntity extends PathfinderMob {
	/**
	 * This is the amount paid on touch. It defaults to 0, so a sphere whose amount was never set
	 * pays nothing.
	 */
	public static final EntityDataAccessor<Integer> DATA_exp_count = SynchedEntityData.defineId(SphereOfSpecialExperienceEntity.class, EntityDataSerializers.INT);
	/**
	 * Synced integer that defaults to 0 and is saved under Datasphere_type.
	 */
	public static final EntityDataAccessor<Integer> DATA_sphere_type = SynchedEntityData.defineId(SphereOfSpecialExperienceEntity.class, EntityDataSerializers.INT);

	public SphereOfSpecialExperienceEntity(EntityType<SphereOfSpecialExperienceEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Both accessors must be defined before any get or set call, including the reads in
		// playerTouch and the save methods.
		builder.define(DATA_exp_count, 0);
		builder.define(DATA_sphere_type, 0);
	}

	@Override
	public void addAdditionalSaveData(ValueOutput valueOutput) {
		super.addAdditionalSaveData(valueOutput);
		// These keys must stay equal to those in readAdditionalSaveData, or a reloaded sphere
		// comes back holding 0.
		valueOutput.putInt("Dataexp_count", this.entityData.get(DATA_exp_count));
		valueOutput.putInt("Datasphere_type", this.entityData.get(DATA_sphere_type));
	}

	@Override
	public void readAdditionalSaveData(ValueInput valueInput) {
		super.readAdditionalSaveData(valueInput);
		// A missing key gives 0, matching the defined defaults.
		this.entityData.set(DATA_exp_count, valueInput.getIntOr("Dataexp_count", 0));
		this.entityData.set(DATA_sphere_type, valueInput.getIntOr("Datasphere_type", 0));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void playerTouch(Player sourceentity) {
		super.playerTouch(sourceentity);
		// Collected once, on the server: the removed sphere is not touched again.
		if (this.level().isClientSide() || this.isRemoved())
			return;
		StellarcraftModVariables.PlayerVariables _vars = sourceentity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
		// The amount is added to the current total with int arithmetic. For example, a player with
		// 12 who touches a sphere holding 5 ends with 17.
		_vars.Player_Expirience = sourceentity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Expirience + this.entityData.get(DATA_exp_count);
		// Called after the value changes so the updated player variables are flagged for syncing.
		_vars.markSyncDirty();
		// A null player makes the sound play for every nearby player, the collector included. The
		// sound event is looked up in the registry by its id.
		this.level().playSound(null, BlockPos.containing(this.getX(), this.getY(), this.getZ()), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:social_exp_collect")), SoundSource.PLAYERS, 1, 1);
		// Removal comes only after the reward and the sound, so the sphere never disappears
		// without paying.
		this.discard();
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs after the vanilla base tick and gets the level and this entity.
		SphereOfSpecialExperienceTickProcedure.execute(this.level(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Movement speed 0.3 and 10 max health on top of the default mob attributes.
		return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.MAX_HEALTH, 10);
	}
}

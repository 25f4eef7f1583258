/*
 * Defines a stationary marker mob with one synced string naming an ore. The string is declared
 * with a default, written to save data and read back, so it survives reloads and reaches clients
 * for the renderer. Attributes give it no speed and 10 health.
 */
package net.mcreator.stellarcraft.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Marker that ToolActiveProcedure places inside each ore it finds; DATA_ore_type names the ore.
 * It stays in place: no gravity and no block collision, so it sits in the ore without suffocating,
 * and its glowing outline shows through the blocks around it.
 */
public class BlockGlowingOreResonanceEntity extends PathfinderMob {
	/**
	 * Synced to clients so the renderer can choose the ore texture; it must hold only characters
	 * valid in a resource path.
	 */
	public static final EntityDataAccessor<String> DATA_ore_type = SynchedEntityData.defineId(BlockGlowingOreResonanceEntity.class, EntityDataSerializers.STRING);

	public BlockGlowingOreResonanceEntity(EntityType<BlockGlowingOreResonanceEntity> type, Level world) {
		super(type, world);
		this.setNoGravity(true);
		this.noPhysics = true;
		this.setGlowingTag(true);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Empty until set, which makes the renderer look for glowing_ore_.png.
		builder.define(DATA_ore_type, "");
	}

	@Override
	public void addAdditionalSaveData(ValueOutput valueOutput) {
		super.addAdditionalSaveData(valueOutput);
		// Saved under "Dataore_type"; renaming the key would lose the type in existing saves.
		valueOutput.putString("Dataore_type", this.entityData.get(DATA_ore_type));
	}

	@Override
	public void readAdditionalSaveData(ValueInput valueInput) {
		super.readAdditionalSaveData(valueInput);
		// A save without the key gives "", the same as a fresh marker.
		this.entityData.set(DATA_ore_type, valueInput.getStringOr("Dataore_type", ""));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Movement speed 0 keeps the base AI from walking it off the ore.
		return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0).add(Attributes.MAX_HEALTH, 10);
	}
}

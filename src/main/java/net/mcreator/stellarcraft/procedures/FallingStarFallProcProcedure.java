/*
 * Carries out a falling star's impact at the given position. It causes a block-breaking explosion,
 * plays a landing sound, and triggers a screen shake for entities within 128 blocks. It then deals
 * 999 falling star damage to entities within 5 blocks, spawns a wandering star of the matching
 * type and discards the falling star. The type comes from the DATA_Star_Type synced data; an
 * entity that isn't a FallingStarEntity reads as an empty string and spawns nothing.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.stellarcraft.entity.FallingStarEntity;
import net.mcreator.stellarcraft.init.StellarcraftModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FallingStarFallProcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The explosion has power 3 and no source entity, is centred 0.25 above y and happens only
		// on the server.
		if (world instanceof Level _level && !_level.isClientSide())
			_level.explode(null, x, y + 0.25, z, 3, Level.ExplosionInteraction.BLOCK);
		if (world instanceof Level _level) {
			// The server broadcasts to nearby players with no excluded player, while a client
			// plays the sound only locally. A volume of 50 widens how far away it can be heard.
			if (!_level.isClientSide())
				_level.playSound(null, BlockPos.containing(x, y + 0.25, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:star_land_sound")), SoundSource.AMBIENT, 50, 1);
			else
				_level.playLocalSound(x, y + 0.25, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:star_land_sound")), SoundSource.AMBIENT, 50, 1, false);
		}
		{
			Vec3 _center = new Vec3(x, y, z);
			// Inflating a zero-size box gives a cube 256 blocks wide, not a sphere. The list is
			// sorted nearest-first and includes the falling star itself.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(128.0), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
				ClientScreenShakeActiveProcedure.execute(entityiterator, entity, true, 20, 200, 0.6);
			}
		}
		{
			Vec3 _center = new Vec3(x, y, z);
			// This covers a 5-block cube around the point. The wandering star is spawned after
			// this pass, so it is not in the list and is not hurt.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
					.toList()) {
				// holderOrThrow throws if the stellarcraft:falling_star_damage type is not
				// registered.
				entityiterator.hurt(new DamageSource(
						world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("stellarcraft:falling_star_damage")))), 999);
			}
		}
		// Type strings match exactly and case-sensitively. Any type outside the six listed spawns
		// nothing. Each spawn happens 0.3 above y and only on a ServerLevel.
		if (((entity instanceof FallingStarEntity _datEntL0 ? _datEntL0.getEntityData().get(FallingStarEntity.DATA_Star_Type) : "")).equals("yellow")) {
			if (world instanceof ServerLevel _level)
				StellarcraftModEntities.YELLOW_WANDERING_STAR.get().spawn(_level, BlockPos.containing(x, y + 0.3, z), EntitySpawnReason.MOB_SUMMONED);
		} else if (((entity instanceof FallingStarEntity _datEntL1 ? _datEntL1.getEntityData().get(FallingStarEntity.DATA_Star_Type) : "")).equals("red")) {
			if (world instanceof ServerLevel _level)
				StellarcraftModEntities.RED_WANDERING_STAR.get().spawn(_level, BlockPos.containing(x, y + 0.3, z), EntitySpawnReason.MOB_SUMMONED);
		} else if (((entity instanceof FallingStarEntity _datEntL2 ? _datEntL2.getEntityData().get(FallingStarEntity.DATA_Star_Type) : "")).equals("blue")) {
			if (world instanceof ServerLevel _level)
				StellarcraftModEntities.BLUE_WANDERING_STAR.get().spawn(_level, BlockPos.containing(x, y + 0.3, z), EntitySpawnReason.MOB_SUMMONED);
		} else if (((entity instanceof FallingStarEntity _datEntL3 ? _datEntL3.getEntityData().get(FallingStarEntity.DATA_Star_Type) : "")).equals("faded")) {
			if (world instanceof ServerLevel _level)
				StellarcraftModEntities.FADED_WANDERING_STAR.get().spawn(_level, BlockPos.containing(x, y + 0.3, z), EntitySpawnReason.MOB_SUMMONED);
		} else if (((entity instanceof FallingStarEntity _datEntL4 ? _datEntL4.getEntityData().get(FallingStarEntity.DATA_Star_Type) : "")).equals("dark")) {
			if (world instanceof ServerLevel _level)
				StellarcraftModEntities.DARK_WANDERING_STAR.get().spawn(_level, BlockPos.containing(x, y + 0.3, z), EntitySpawnReason.MOB_SUMMONED);
		} else if (((entity instanceof FallingStarEntity _datEntL5 ? _datEntL5.getEntityData().get(FallingStarEntity.DATA_Star_Type) : "")).equals("mythic")) {
			if (world instanceof ServerLevel _level)
				StellarcraftModEntities.WANDERING_MYTHIC_STAR.get().spawn(_level, BlockPos.containing(x, y + 0.3, z), EntitySpawnReason.MOB_SUMMONED);
		}
		// The star is discarded on the server whether or not a wandering star was spawned.
		if (!entity.level().isClientSide())
			entity.discard();
	}
}

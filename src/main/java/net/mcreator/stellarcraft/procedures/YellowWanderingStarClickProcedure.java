/*
 * Resolves a click on one of the six wandering star entities, choosing a path from the held stack.
 * With the star catcher, queued work drops the matching star item at the click position, wears the
 * catcher by a per-colour amount, plays the collect sound and removes the star. A diamond used on
 * a dark star instead trades one diamond for a dark diamond and leaves the star in place. Any
 * other item triggers a 30% catch roll; a dark star also afflicts the clicker first, and a miss
 * shoves the star away from the clicker. The x, y and z arguments are the origin for drops, sounds
 * and teleports throughout.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.StellarcraftMod;
import net.mcreator.stellarcraft.entity.BlueWanderingStarEntity;
import net.mcreator.stellarcraft.entity.DarkWanderingStarEntity;
import net.mcreator.stellarcraft.entity.FadedWanderingStarEntity;
import net.mcreator.stellarcraft.entity.RedWanderingStarEntity;
import net.mcreator.stellarcraft.entity.WanderingMythicStarEntity;
import net.mcreator.stellarcraft.entity.YellowWanderingStarEntity;
import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YellowWanderingStarClickProcedure {

	/**
	 * entity is the star that was clicked and sourceentity the one who clicked it; itemstack is
	 * the stack used, and the same stack is later damaged, shrunk or put on cooldown.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, ItemStack itemstack) {
		// Both entities are read inside the deferred lambdas, so a null in either one ends the
		// call before anything is queued.
		if (entity == null || sourceentity == null) {
			return;
		}
		if (itemstack.getItem() == StellarcraftModItems.STAR_CATCHER.get()) {
			// The catch runs as queued work with a delay argument of 1 rather than inline; the
			// lambda uses the world, coordinates and stack captured at click time.
			StellarcraftMod.queueServerWork(1, () -> {
				{
					// The 100-tick cooldown (five seconds at the normal 20 ticks per second)
					// applies only when the clicker is a Player; any other source gets no cooldown
					// but still catches.
					Entity _ent = sourceentity;
					if (_ent instanceof Player _player)
						_player.getCooldowns().addCooldown(itemstack, 100);
				}
				// Each colour wears the catcher differently: yellow 2, red 1, blue 3, faded 0 or
				// 1, dark 5 to 8, mythic 4. An entity matching none of these drops nothing and
				// costs nothing, yet it still gets the sound and is discarded below.
				if (entity instanceof YellowWanderingStarEntity) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(StellarcraftModItems.YELLOW_STAR.get()));
						// A pickup delay of 0 lets the clicker grab the dropped star at once.
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
					// hurtAndBreak is passed null for the player and an empty callback, so nothing
					// extra runs when the catcher breaks.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(2, _level, null, e -> {
						});
				} else if (entity instanceof RedWanderingStarEntity) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(StellarcraftModItems.RED_STAR.get()));
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(1, _level, null, e -> {
						});
				} else if (entity instanceof BlueWanderingStarEntity) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(StellarcraftModItems.BLUE_STAR.get()));
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(3, _level, null, e -> {
						});
				} else if (entity instanceof FadedWanderingStarEntity) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(StellarcraftModItems.FADED_STAR.get()));
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
					// Mth.nextInt includes both bounds, so a faded star costs 0 or 1 durability;
					// the dark star below draws from 5, 6, 7 or 8.
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(Mth.nextInt(RandomSource.create(), 0, 1), _level, null, e -> {
						});
				} else if (entity instanceof DarkWanderingStarEntity) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(StellarcraftModItems.DARK_STAR.get()));
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(Mth.nextInt(RandomSource.create(), 5, 8), _level, null, e -> {
						});
				} else if (entity instanceof WanderingMythicStarEntity) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(StellarcraftModItems.MYTHIC_STAR.get()));
						entityToSpawn.setPickUpDelay(0);
						_level.addFreshEntity(entityToSpawn);
					}
					if (world instanceof ServerLevel _level)
						itemstack.hurtAndBreak(4, _level, null, e -> {
						});
				}
				// On the server the sound is broadcast to nearby players with none excluded; on a
				// client it plays only locally. Volume and pitch are both 1.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:star_collect_sound")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:star_collect_sound")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Removal happens only on the server side, which owns the entity.
				if (!entity.level().isClientSide())
					entity.discard();
			});
		} else if (itemstack.getItem() == Items.DIAMOND && entity instanceof DarkWanderingStarEntity) {
			(itemstack).shrink(1);
			// One diamond has already been taken from the stack; a Player clicker receives exactly
			// one dark diamond through ItemHandlerHelper. Nothing is queued and the star is not
			// removed, so the trade can repeat on the same dark star.
			if (sourceentity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((StellarcraftModItems.DARK_DIAMOND.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		} else {
			// Any other item lands here, including a diamond used on a non-dark star. A dark star
			// punishes the click before the catch roll and whatever its outcome: Wither at
			// amplifier 2 (level III) for 100 ticks, nausea for 200 and darkness for 140, all
			// applied server-side only.
			if (entity instanceof DarkWanderingStarEntity) {
				if (sourceentity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 2));
				if (sourceentity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 200, 0));
				if (sourceentity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 140, 0));
			}
			// Without a star catcher the star is caught only 30% of the time; otherwise it flees
			StellarcraftMod.queueServerWork(1, () -> {
				// Math.random returns a value in [0, 1), so values below 0.3 give the 30% success.
				// A hand catch drops the item like the catcher path but wears no tool.
				if (Math.random() < 0.3) {
					if (entity instanceof YellowWanderingStarEntity) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(StellarcraftModItems.YELLOW_STAR.get()));
							entityToSpawn.setPickUpDelay(0);
							_level.addFreshEntity(entityToSpawn);
						}
					} else if (entity instanceof RedWanderingStarEntity) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(StellarcraftModItems.RED_STAR.get()));
							entityToSpawn.setPickUpDelay(0);
							_level.addFreshEntity(entityToSpawn);
						}
					} else if (entity instanceof BlueWanderingStarEntity) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(StellarcraftModItems.BLUE_STAR.get()));
							entityToSpawn.setPickUpDelay(0);
							_level.addFreshEntity(entityToSpawn);
						}
					} else if (entity instanceof FadedWanderingStarEntity) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(StellarcraftModItems.FADED_STAR.get()));
							entityToSpawn.setPickUpDelay(0);
							_level.addFreshEntity(entityToSpawn);
						}
					} else if (entity instanceof DarkWanderingStarEntity) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(StellarcraftModItems.DARK_STAR.get()));
							entityToSpawn.setPickUpDelay(0);
							_level.addFreshEntity(entityToSpawn);
						}
					} else if (entity instanceof WanderingMythicStarEntity) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(StellarcraftModItems.MYTHIC_STAR.get()));
							entityToSpawn.setPickUpDelay(0);
							_level.addFreshEntity(entityToSpawn);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:star_collect_sound")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:star_collect_sound")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (!entity.level().isClientSide())
						entity.discard();
				} else {
					// Only blue and mythic stars blink away on a miss, jumping 8 blocks along each
					// axis from the click coordinates.
					if (entity instanceof BlueWanderingStarEntity || entity instanceof WanderingMythicStarEntity) {
						{
							Entity _ent = entity;
							_ent.teleportTo(x + 8, y + 8, z + 8);
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(x + 8, y + 8, z + 8, _ent.getYRot(), _ent.getXRot());
						}
					}
					// The horizontal shove multiplies the offset from clicker to star by two
					// independent random factors in [0.5, 2). For example, a star at x 10 and a
					// clicker at x 7 give an offset of 3, and a factor of 1.5 pushes 4.5 along x;
					// the vertical push is 0. For teleported stars the offset still uses the
					// pre-teleport coordinates.
					entity.push((x - sourceentity.getX()) * Mth.nextDouble(RandomSource.create(), 0.5, 2), 0, (z - sourceentity.getZ()) * Mth.nextDouble(RandomSource.create(), 0.5, 2));
					// A miss plays a separate not-collected sound, using the same server and
					// client split as the collect sound.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:star_not_collected_sound")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:star_not_collected_sound")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			});
		}
	}
}

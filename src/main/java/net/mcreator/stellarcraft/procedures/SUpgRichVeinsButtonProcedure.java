/*
 * Handles a button press for the Rich Veins upgrade of a book item, either buying the next level
 * with experience or switching the upgrade on or off on the held book. The level is kept in the
 * synced player variables, while the on/off flag and the count of active upgrades are kept in the
 * custom data of the held book stack, checking the main hand first and the offhand second. Buying
 * needs enough experience and at least one spare upgrade point from the same variables, and each
 * purchase spends both. Switching on is refused with a localized message while the level is still
 * 0, or when the book already has three active upgrades.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModItems;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SUpgRichVeinsButtonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double XP_Cost = 0;
		double Upgrade_level = 0;
		// The level is read once here and reused for the cost, the cap check and the write-back
		// below.
		Upgrade_level = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_RichVeins_Level;
		// Cost doubles per level: level 0 costs 350, level 2 costs 350*4 = 1400 and level 4 costs
		// 5600, which is the highest price because purchases stop at level 5.
		XP_Cost = 350 * Math.pow(2, Upgrade_level);
		// Upgrade mode on either hand buys the next level; otherwise the held book's upgrade is toggled
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
				.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false)
				|| (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false)) {
			// Levels run from 0 to 5, and at 5 the max-level message is sent instead of a
			// purchase.
			if (Upgrade_level < 5) {
				// Both checks must pass before anything is changed, so a refused purchase leaves
				// the level, the experience and the upgrade points untouched.
				if (PlayerInformationXPReturnProcedure.execute(entity) >= XP_Cost && entity
						.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades >= 1) {
					{
						// The new level is built from the value read at the start and marked dirty
						// so that it syncs to the client.
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.Social_Upgrade_RichVeins_Level = Upgrade_level + 1;
						_vars.markSyncDirty();
					}
					// The double cost is truncated to int and negated to take experience away, and
					// only entities that are players pay it.
					if (entity instanceof Player _player)
						_player.giveExperiencePoints(-(int) XP_Cost);
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// Spends one upgrade point by re-reading the current count from the
						// variables and storing it minus one.
						_vars.StellarBook_Intelligence_Count_Upgrades = entity
								.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades - 1;
						_vars.markSyncDirty();
					}
					if (world instanceof Level _level) {
						// The server plays the sound to nearby players with no source player,
						// while a client only plays it locally at the given position.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else {
					// Reached when the experience is below the cost or no upgrade point is left.
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_enough");
				}
			} else {
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_level");
			}
		} else {
			// The main-hand book is preferred, and the offhand is checked only when the main hand
			// holds something else. If neither hand holds the book, the press changes nothing.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				if (Upgrade_level != 0) {
					// Switching off clears the flag and lowers upgrades_active by one, so that the
					// book's count stays in step with its flags.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("RichVeins_active", false)) {
						{
							final String _tagName = "RichVeins_active";
							final boolean _tagValue = false;
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY),
									tag -> tag.putBoolean(_tagName, _tagValue));
						}
						{
							final String _tagName = "upgrades_active";
							final double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
									.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) - 1;
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY),
									tag -> tag.putDouble(_tagName, _tagValue));
						}
					} else {
						// Switching on is allowed only while fewer than three upgrades are active
						// on this book: with upgrades_active at 2 it becomes 3, and at 3 the
						// max-activations message is sent instead.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
							{
								final String _tagName = "RichVeins_active";
								final boolean _tagValue = true;
								CustomData.update(DataComponents.CUSTOM_DATA,
										(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY),
										tag -> tag.putBoolean(_tagName, _tagValue));
							}
							{
								final String _tagName = "upgrades_active";
								final double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
										.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) + 1;
								CustomData.update(DataComponents.CUSTOM_DATA,
										(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY),
										tag -> tag.putDouble(_tagName, _tagValue));
							}
						} else {
							SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
						}
					}
				} else {
					{
						final String _tagName = "RichVeins_active";
						final boolean _tagValue = false;
						// With level 0 the flag is forced off, and the count is lowered only if
						// the flag was set, so a book that never had Rich Veins switched on keeps
						// its count.
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY),
								tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
					}
					// The message follows the clearing step, so the book is already switched off
					// when the player is told.
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
				}
			} else {
				// Same rules as the main-hand branch, applied to the offhand stack.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
					if (Upgrade_level != 0) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
								.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("RichVeins_active", false)) {
							{
								final String _tagName = "RichVeins_active";
								final boolean _tagValue = false;
								CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY),
										tag -> tag.putBoolean(_tagName, _tagValue));
							}
							{
								final String _tagName = "upgrades_active";
								final double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
										.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) - 1;
								CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY),
										tag -> tag.putDouble(_tagName, _tagValue));
							}
						} else {
							if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
									.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
								{
									final String _tagName = "RichVeins_active";
									final boolean _tagValue = true;
									CustomData.update(DataComponents.CUSTOM_DATA,
											(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY),
											tag -> tag.putBoolean(_tagName, _tagValue));
								}
								{
									final String _tagName = "upgrades_active";
									final double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
											.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) + 1;
									CustomData.update(DataComponents.CUSTOM_DATA,
											(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY),
											tag -> tag.putDouble(_tagName, _tagValue));
								}
							} else {
								SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
							}
						}
					} else {
						{
							// Same conditional clearing as in the main-hand branch, so a level-0
							// player cannot leave the flag set on an offhand book.
							final String _tagName = "RichVeins_active";
							final boolean _tagValue = false;
							CustomData.update(DataComponents.CUSTOM_DATA,
									(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY),
									tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
						}
						SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
					}
				}
			}
		}
	}
}

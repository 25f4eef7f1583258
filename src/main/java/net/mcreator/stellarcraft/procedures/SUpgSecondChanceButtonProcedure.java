/*
 * Handles the Second Chance control for the player. If either held item has the upgrade_mode
 * custom-data flag, it buys the next Second Chance level with experience and one Intelligence
 * upgrade point. Otherwise it toggles the SecondChance_active flag on a held Stellar Book. The
 * level and point counts live in the synced PLAYER_VARIABLES attachment, so each change is
 * followed by markSyncDirty. The activation flag and the upgrades_active counter live in the
 * book's CUSTOM_DATA and are written through CustomData.update. Failures send a translation key
 * through SendLocalizedMessageProcedure.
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

public class SUpgSecondChanceButtonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double XP_Cost = 0;
		double Upgrade_level = 0;

		// The level is read once here, so the cost, the cap check and the new value written on
		// upgrade all use this same value.
		Upgrade_level = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level;
		// The cost doubles with each level from a base of 420: level 0 costs 420, level 2 costs
		// 1680 and level 4 costs 6720. Level 5 never reaches the cost check because of the cap
		// below.
		XP_Cost = 420 * Math.pow(2, Upgrade_level);
		// Holding an item whose custom data has upgrade_mode true in either hand turns the press
		// into buying a level. A stack with no custom data falls back to CustomData.EMPTY and
		// reads as false.
		if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("upgrade_mode", false)
				|| (((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("upgrade_mode", false))) {
			// Five is the highest level. At 5 the press only sends the max_level message.
			if (Upgrade_level < 5) {
				// The press needs both enough experience and at least one Intelligence upgrade
				// point. Missing either sends the same not_enough message and changes nothing.
				if ((PlayerInformationXPReturnProcedure.execute(entity) >= XP_Cost) && ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).StellarBook_Intelligence_Count_Upgrades >= 1)) {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// Writes the value read above plus one, e.g. level 2 becomes 3 after
						// paying 1680.
						_vars.Social_Upgrade_SecondChance_Level = Upgrade_level + 1;
						_vars.markSyncDirty();
					}
					// Experience is taken away by granting a negative amount. An entity that is
					// not a player keeps its experience but still gains the level and loses the
					// point.
					if (entity instanceof Player _player)
						_player.giveExperiencePoints(-((int) XP_Cost));
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.StellarBook_Intelligence_Count_Upgrades = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).StellarBook_Intelligence_Count_Upgrades - 1;
						_vars.markSyncDirty();
					}
					// On the server the sound is broadcast with no excluded player. On the client
					// it is played only locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					return;
				} else {
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_enough");
				}
			} else {
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_level");
			}
			// Upgrade mode always ends here, so a press that tries to buy a level never also
			// toggles the book.
			return;
		}
		// The main hand is checked first. The offhand book is toggled only when the main hand is
		// not a Stellar Book, so with books in both hands only the main-hand one changes.
		if (((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get())) {
			// Toggling needs a learned level. Level 0 falls to the clean-up branch below.
			if (Upgrade_level != 0) {
				// Turning off clears the flag and releases one slot counted in upgrades_active.
				if ((((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("SecondChance_active", false)) {
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMainHandItem() : ItemStack.EMPTY, tag -> {
						boolean _tagValue = false;
						tag.putBoolean("SecondChance_active", _tagValue);
					});
					{
						String _tagName = "upgrades_active";
						// This reads upgrades_active after the flag write, but that write touched
						// a different key, so the old counter is decremented, e.g. 2 becomes 1.
						double _tagValue = (((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0) - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt6 ? _livEnt6.getMainHandItem() : ItemStack.EMPTY, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
				} else {
					// Turning on is allowed only while fewer than 3 upgrades are active on this
					// book. With 2 active the counter becomes 3; with 3 active the max_activations
					// message is sent instead.
					if ((((entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMainHandItem() : ItemStack.EMPTY, tag -> {
							boolean _tagValue = true;
							tag.putBoolean("SecondChance_active", _tagValue);
						});
						{
							String _tagName = "upgrades_active";
							double _tagValue = (((entity instanceof LivingEntity _livEnt6 ? _livEnt6.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0) + 1;
							CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt7 ? _livEnt7.getMainHandItem() : ItemStack.EMPTY, tag -> {
								tag.putDouble(_tagName, _tagValue);
							});
						}
					} else {
						SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
					}
				}
			} else {
				// Without a learned level, a flag left on the book is switched off. The counter is
				// decremented only if the flag was actually set, so repeated presses do not push
				// it below its real count.
				CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY, tag -> {
					boolean _tagValue = false;
					if (tag.getBooleanOr("SecondChance_active", false))
						tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1);
					tag.putBoolean("SecondChance_active", _tagValue);
				});
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
			}
		} else if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			// Same toggle as the main-hand branch, applied to the offhand book.
			if (Upgrade_level != 0) {
				if ((((entity instanceof LivingEntity _livEnt4 ? _livEnt4.getOffhandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("SecondChance_active", false)) {
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt5 ? _livEnt5.getOffhandItem() : ItemStack.EMPTY, tag -> {
						boolean _tagValue = false;
						tag.putBoolean("SecondChance_active", _tagValue);
					});
					{
						String _tagName = "upgrades_active";
						double _tagValue = (((entity instanceof LivingEntity _livEnt6 ? _livEnt6.getOffhandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0) - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt7 ? _livEnt7.getOffhandItem() : ItemStack.EMPTY, tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
				} else {
					if ((((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getOffhandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt6 ? _livEnt6.getOffhandItem() : ItemStack.EMPTY, tag -> {
							boolean _tagValue = true;
							tag.putBoolean("SecondChance_active", _tagValue);
						});
						{
							String _tagName = "upgrades_active";
							double _tagValue = (((entity instanceof LivingEntity _livEnt7 ? _livEnt7.getOffhandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0) + 1;
							CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt8 ? _livEnt8.getOffhandItem() : ItemStack.EMPTY, tag -> {
								tag.putDouble(_tagName, _tagValue);
							});
						}
					} else {
						SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
					}
				}
			} else {
				CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt4 ? _livEnt4.getOffhandItem() : ItemStack.EMPTY, tag -> {
					boolean _tagValue = false;
					if (tag.getBooleanOr("SecondChance_active", false))
						tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1);
					tag.putBoolean("SecondChance_active", _tagValue);
				});
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
			}
		}
	}
}

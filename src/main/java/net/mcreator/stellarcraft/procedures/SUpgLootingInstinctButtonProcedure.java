/*
 * Handles a press of the Looting Instinct button in one of two modes. If either held item's custom
 * data has upgrade_mode set, the press buys the next level of the player's Looting Instinct
 * upgrade. The purchase costs experience and one Intelligence upgrade point. Otherwise the press
 * toggles the LootingInstinct_active flag on a held Stellar Book and keeps that book's
 * upgrades_active counter in step. Player values are changed through getData followed by
 * markSyncDirty, book state through CustomData updates on the held stack, and refusals are
 * reported through SendLocalizedMessageProcedure.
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

public class SUpgLootingInstinctButtonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double XP_Cost = 0;
		double Upgrade_level = 0;
		// The level is read once, and the cost, the cap check and the new level all use this
		// value, so a second read is not needed.
		Upgrade_level = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_LootingInstinct_Level;
		// The cost doubles with each level: level 0 costs 400, level 2 costs 1600, and level 4
		// costs 6400, which is the last step that can be bought because 5 is the cap.
		XP_Cost = 400 * Math.pow(2, Upgrade_level);
		// Upgrade mode takes priority over toggling. The flag may be on the item in either hand,
		// and missing custom data reads as false.
		if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false)
				|| (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false)) {
			// Levels run from 0 to 5. At 5, the press only reports max_level.
			if (Upgrade_level < 5) {
				// The press needs both enough experience and at least one spare Intelligence
				// upgrade. If either is missing, one not_enough message is sent and nothing
				// changes.
				if (PlayerInformationXPReturnProcedure.execute(entity) >= XP_Cost && entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades >= 1) {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.Social_Upgrade_LootingInstinct_Level = Upgrade_level + 1;
						_vars.markSyncDirty();
					}
					// A negative amount removes experience. The cast is exact because the cost is
					// a whole number no larger than 6400.
					if (entity instanceof Player _player)
						_player.giveExperiencePoints(-(int) XP_Cost);
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// Each level bought spends one Intelligence upgrade point.
						_vars.StellarBook_Intelligence_Count_Upgrades = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades - 1;
						_vars.markSyncDirty();
					}
					// On the server, the sound is played with no source player, so nearby players
					// hear it. On the client, it is played only locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else {
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_enough");
				}
			} else {
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_level");
			}
		} else if ((entity instanceof LivingEntity _livEnt18 ? _livEnt18.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			// Toggling is possible only after at least one level has been learned.
			if (Upgrade_level != 0) {
				// Turning the upgrade off clears the flag and lowers upgrades_active by one, which
				// frees an activation slot on this book.
				if ((entity instanceof LivingEntity _livEnt19 ? _livEnt19.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
						.getBooleanOr("LootingInstinct_active", false)) {
					{
						String _tagName = "LootingInstinct_active";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					{
						String _tagName = "upgrades_active";
						// The counter is read again from the stack after the flag write, and a
						// missing counter reads as 0.
						double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
								.getDoubleOr("upgrades_active", 0) - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY, tag -> tag.putDouble(_tagName, _tagValue));
					}
				} else if ((entity instanceof LivingEntity _livEnt7 ? _livEnt7.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0)
						< 3) {
					{
						// Turning the upgrade on is allowed only while fewer than 3 upgrades are
						// active on this book. For example, a counter of 2 becomes 3, and after
						// that further activations report max_activations.
						String _tagName = "LootingInstinct_active";
						boolean _tagValue = true;
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					{
						String _tagName = "upgrades_active";
						double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
								.getDoubleOr("upgrades_active", 0) + 1;
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY, tag -> tag.putDouble(_tagName, _tagValue));
					}
				} else {
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
				}
			} else {
				{
					String _tagName = "LootingInstinct_active";
					boolean _tagValue = false;
					// With no level learned, a leftover active flag is cleared. The counter is
					// lowered only if the flag was set, and this is checked inside the same
					// update, so an already inactive book's counter is not reduced.
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
				}
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
			}
		} else if ((entity instanceof LivingEntity _livEnt29 ? _livEnt29.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			if (Upgrade_level != 0) {
				if ((entity instanceof LivingEntity _livEnt30 ? _livEnt30.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
						.getBooleanOr("LootingInstinct_active", false)) {
					{
						String _tagName = "LootingInstinct_active";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getOffhandItem() : ItemStack.EMPTY, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					{
						String _tagName = "upgrades_active";
						double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
								.getDoubleOr("upgrades_active", 0) - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getOffhandItem() : ItemStack.EMPTY, tag -> tag.putDouble(_tagName, _tagValue));
					}
				} else if ((entity instanceof LivingEntity _livEnt35 ? _livEnt35.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0)
						< 3) {
					{
						String _tagName = "LootingInstinct_active";
						boolean _tagValue = true;
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getOffhandItem() : ItemStack.EMPTY, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					{
						String _tagName = "upgrades_active";
						double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
								.getDoubleOr("upgrades_active", 0) + 1;
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getOffhandItem() : ItemStack.EMPTY, tag -> tag.putDouble(_tagName, _tagValue));
					}
				} else {
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
				}
			} else {
				{
					String _tagName = "LootingInstinct_active";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getOffhandItem() : ItemStack.EMPTY, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
				}
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
			}
		}
	}
}

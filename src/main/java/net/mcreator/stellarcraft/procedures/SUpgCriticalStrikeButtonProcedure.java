/*
 * Handles one press of the CriticalStrike control on the stellar book in one of two ways, chosen
 * by the "upgrade_mode" flag in the custom data of either held item. With that flag clear on both
 * items, it toggles the "CriticalStrike_active" flag on the held book and keeps the book's
 * "upgrades_active" count in step with it. With the flag set on either item, it tries to raise the
 * player's CriticalStrike level, paying experience and one StellarBook_Intelligence_Count_Upgrades
 * point. Refusals are reported through SendLocalizedMessageProcedure with a translation key.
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

public class SUpgCriticalStrikeButtonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double XP_Cost = 0;
		double Upgrade_level = 0;
		Upgrade_level = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_CriticalStrike_Level;
		// The cost doubles with each level: 600 at level 0, 1200 at 1, 2400 at 2, and 9600 at 4,
		// the last level that can still be bought.
		XP_Cost = 600 * Math.pow(2, Upgrade_level);
		// Each hand's item is read whatever it is, so an upgrade_mode flag on any held item, not
		// only on a book, switches this press to buying a level.
		if (!(((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false))
				|| ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false)))) {
			// The main hand is tried first, and the off hand is looked at only when the main-hand
			// item is not a stellar book; with no book in either hand, a toggle press does
			// nothing.
			if ((entity instanceof LivingEntity _livEnt21 ? _livEnt21.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				// Level 0 means the upgrade is not learned. The flag is forced off, a set one taken
				// off "upgrades_active", and the player is told.
				if (Upgrade_level != 0) {
					// When the flag is on, it is cleared and the count lowered by one, so a count
					// of 2 becomes 1 and leaves room for another activation.
					if ((entity instanceof LivingEntity _livEnt23 ? _livEnt23.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("CriticalStrike_active", false)) {
						{
							final String _tagName = "CriticalStrike_active";
							final boolean _tagValue = false;
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt26 ? _livEnt26.getMainHandItem() : ItemStack.EMPTY), tag -> tag.putBoolean(_tagName, _tagValue));
						}
						{
							final String _tagName = "upgrades_active";
							final double _tagValue = (entity instanceof LivingEntity _livEnt29 ? _livEnt29.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) - 1;
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt26 ? _livEnt26.getMainHandItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
						}
					} else {
						// A book allows at most three activations by this count: at 0, 1 or 2 the
						// flag is set and the count rises by one, while at 3 the max_activations
						// message is sent and the book is left unchanged.
						if ((entity instanceof LivingEntity _livEnt52 ? _livEnt52.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
							{
								final String _tagName = "CriticalStrike_active";
								final boolean _tagValue = true;
								CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt55 ? _livEnt55.getMainHandItem() : ItemStack.EMPTY), tag -> tag.putBoolean(_tagName, _tagValue));
							}
							{
								final String _tagName = "upgrades_active";
								final double _tagValue = (entity instanceof LivingEntity _livEnt58 ? _livEnt58.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) + 1;
								CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt55 ? _livEnt55.getMainHandItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
							}
						} else {
							SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
						}
					}
				} else {
					{
						final String _tagName = "CriticalStrike_active";
						final boolean _tagValue = false;
						// The check and the write happen in one update, so the count drops only
						// when the flag was actually on, and a stack whose flag is already clear
						// keeps its count.
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt74 ? _livEnt74.getMainHandItem() : ItemStack.EMPTY), tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
					}
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
				}
			} else if ((entity instanceof LivingEntity _livEnt89 ? _livEnt89.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				// The same rules as the main-hand branch, applied to the off-hand book.
				if (Upgrade_level != 0) {
					if ((entity instanceof LivingEntity _livEnt91 ? _livEnt91.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("CriticalStrike_active", false)) {
						{
							final String _tagName = "CriticalStrike_active";
							final boolean _tagValue = false;
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt94 ? _livEnt94.getOffhandItem() : ItemStack.EMPTY), tag -> tag.putBoolean(_tagName, _tagValue));
						}
						{
							final String _tagName = "upgrades_active";
							final double _tagValue = (entity instanceof LivingEntity _livEnt97 ? _livEnt97.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) - 1;
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt94 ? _livEnt94.getOffhandItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
						}
					} else {
						if ((entity instanceof LivingEntity _livEnt120 ? _livEnt120.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
							{
								final String _tagName = "CriticalStrike_active";
								final boolean _tagValue = true;
								CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt123 ? _livEnt123.getOffhandItem() : ItemStack.EMPTY), tag -> tag.putBoolean(_tagName, _tagValue));
							}
							{
								final String _tagName = "upgrades_active";
								final double _tagValue = (entity instanceof LivingEntity _livEnt126 ? _livEnt126.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) + 1;
								CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt123 ? _livEnt123.getOffhandItem() : ItemStack.EMPTY), tag -> tag.putDouble(_tagName, _tagValue));
							}
						} else {
							SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
						}
					}
				} else {
					{
						final String _tagName = "CriticalStrike_active";
						final boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt142 ? _livEnt142.getOffhandItem() : ItemStack.EMPTY), tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
					}
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
				}
			}
		} else if (Upgrade_level < 5) {
			// The value from PlayerInformationXPReturnProcedure must cover the cost and at least
			// one upgrade point must be left; if either falls short, no level, experience or point
			// is taken and not_enough is sent.
			if (PlayerInformationXPReturnProcedure.execute(entity) >= XP_Cost && (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).StellarBook_Intelligence_Count_Upgrades >= 1) {
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// The new level is built from Upgrade_level as read at the start, so level 3
					// becomes 4.
					_vars.Social_Upgrade_CriticalStrike_Level = Upgrade_level + 1;
					_vars.markSyncDirty();
				}
				// The cost is truncated to an int and passed negated, so 2400 removes 2400
				// experience points; an entity that is not a Player still gains the level and
				// loses the point without paying experience.
				if (entity instanceof Player _player)
					_player.giveExperiencePoints(-(int) XP_Cost);
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// One point is spent per level bought, whatever the level, so a count of 1
					// becomes 0 and blocks the next purchase.
					_vars.StellarBook_Intelligence_Count_Upgrades = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).StellarBook_Intelligence_Count_Upgrades - 1;
					_vars.markSyncDirty();
				}
				// On the server, the sound is played at x, y, z for nearby players, with no player
				// excluded; on the client, it is played only locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1, 1);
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
	}
}

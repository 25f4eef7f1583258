/*
 * Handles the Stellar book's BloodRush upgrade button for one player in one of two modes, chosen
 * by an "upgrade_mode" flag on either held item. Without that flag it toggles BloodRush on the
 * held book and tracks an "upgrades_active" counter in the book's custom data, refusing a fourth
 * activation. With the flag it buys the next BloodRush level by spending experience and one
 * intelligence upgrade point, then updates the player variables and plays a sound. Refusals are
 * reported through localized messages sent by SendLocalizedMessageProcedure.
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

/**
 * Holds no state of its own; everything it changes lives in the player's attached variables or in
 * the book stack's custom data.
 */
public class SUpgBloodRushButtonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double XP_Cost = 0;
		double Upgrade_level = 0;
		Upgrade_level = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_BloodRush_Level;
		// The cost doubles with each owned level as 500 · 1.16 · 2^level, so level 0 costs 580
		// points, level 2 costs 2320 and level 4 costs 9280.
		XP_Cost = 500 * 1.16 * Math.pow(2, Upgrade_level);
		// Toggle mode runs only when neither hand's item has upgrade_mode set; if either one does,
		// the purchase branch below runs instead.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false))
				&& !((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false))) {
			// A main-hand book takes priority, and the offhand is checked only when the main hand
			// holds no Stellar book; with no book in either hand nothing happens.
			if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				// Toggling on or off is possible only after at least one level has been bought.
				if (!(Upgrade_level == 0)) {
					// Turning the upgrade off clears the flag and decrements the counter, which
					// frees room for another activation.
					if ((entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("BloodRush_active", false)) {
						{
							String _tagName = "BloodRush_active";
							boolean _tagValue = false;
							// CustomData.update writes into the held stack itself, whereas copyTag
							// above only reads a copy.
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY), _tag -> _tag.putBoolean(_tagName, _tagValue));
						}
						{
							String _tagName = "upgrades_active";
							double _tagValue = ((entity instanceof LivingEntity _livEnt6 ? _livEnt6.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) - 1);
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(_tagName, _tagValue));
						}
					} else if ((entity instanceof LivingEntity _livEnt7 ? _livEnt7.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
						{
							// Activation is allowed only while fewer than 3 upgrades are active on
							// this book; for example, a count of 2 becomes 3, and at 3 the
							// max_activations message is sent instead.
							String _tagName = "BloodRush_active";
							boolean _tagValue = true;
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY), _tag -> _tag.putBoolean(_tagName, _tagValue));
						}
						{
							String _tagName = "upgrades_active";
							double _tagValue = ((entity instanceof LivingEntity _livEnt9 ? _livEnt9.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) + 1);
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(_tagName, _tagValue));
						}
					} else {
						SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
					}
				} else {
					{
						String _tagName = "BloodRush_active";
						boolean _tagValue = false;
						// With level 0 the flag is forced off, and the same update decrements the
						// counter only if the flag was set, so pressing on a book without the flag
						// leaves the counter unchanged.
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY), _tag -> { if (_tag.getBooleanOr(_tagName, false)) _tag.putDouble("upgrades_active", _tag.getDoubleOr("upgrades_active", 0) - 1); _tag.putBoolean(_tagName, _tagValue); });
					}
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
				}
			} else if ((entity instanceof LivingEntity _livEnt16 ? _livEnt16.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				// The offhand path mirrors the main-hand path step for step, acting on the offhand
				// stack.
				if (!(Upgrade_level == 0)) {
					if ((entity instanceof LivingEntity _livEnt17 ? _livEnt17.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("BloodRush_active", false)) {
						{
							String _tagName = "BloodRush_active";
							boolean _tagValue = false;
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY), _tag -> _tag.putBoolean(_tagName, _tagValue));
						}
						{
							String _tagName = "upgrades_active";
							double _tagValue = ((entity instanceof LivingEntity _livEnt19 ? _livEnt19.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) - 1);
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(_tagName, _tagValue));
						}
					} else if ((entity instanceof LivingEntity _livEnt20 ? _livEnt20.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
						{
							String _tagName = "BloodRush_active";
							boolean _tagValue = true;
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY), _tag -> _tag.putBoolean(_tagName, _tagValue));
						}
						{
							String _tagName = "upgrades_active";
							double _tagValue = ((entity instanceof LivingEntity _livEnt22 ? _livEnt22.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) + 1);
							CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY), _tag -> _tag.putDouble(_tagName, _tagValue));
						}
					} else {
						SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
					}
				} else {
					{
						String _tagName = "BloodRush_active";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY), _tag -> { if (_tag.getBooleanOr(_tagName, false)) _tag.putDouble("upgrades_active", _tag.getDoubleOr("upgrades_active", 0) - 1); _tag.putBoolean(_tagName, _tagValue); });
					}
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
				}
			}
		} else {
			// In purchase mode levels cap at 5, so a player can buy at most five levels.
			if (Upgrade_level < 5) {
				// Buying needs the experience returned by PlayerInformationXPReturnProcedure to
				// reach the cost and at least one spare intelligence upgrade point.
				if (PlayerInformationXPReturnProcedure.execute(entity) >= XP_Cost && entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades >= 1) {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// The new level comes from the value read at the start, so the cost
						// charged below belongs to the level just bought.
						_vars.Social_Upgrade_BloodRush_Level = Upgrade_level + 1;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player)
						_player.giveExperiencePoints(-(int) XP_Cost);
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// Each level bought spends one intelligence upgrade point.
						_vars.StellarBook_Intelligence_Count_Upgrades = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades - 1;
						_vars.markSyncDirty();
					}
					if (world instanceof Level _level) {
						// On the server the sound is sent to nearby players with nobody excluded;
						// on the client it plays only locally.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else {
					// This message is sent when either the experience or the upgrade-point
					// requirement fails, without saying which one.
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_enough");
				}
			} else {
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_level");
			}
		}
	}
}

/*
 * Handles a click on the Preservation upgrade button by reading the player's stored Preservation
 * level from the synced player variables. If the item in either hand has upgrade_mode set, the
 * click buys the next level, paying experience and one intelligence upgrade point. Otherwise it
 * toggles the Preservation_active flag on a held Stellar Book and keeps that book's
 * upgrades_active counter in step. The main hand is checked before the off hand, so a book in the
 * main hand takes precedence. Limits and failures are reported through
 * SendLocalizedMessageProcedure as translation keys.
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

public class SUpgPreservationButtonProcedure {
	/**
	 * A null entity does nothing; x, y and z are used only as the position of the purchase sound.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double XP_Cost = 0;
		double Upgrade_level = 0;
		Upgrade_level = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Preservation_Level;
		// The cost doubles with each owned level: level 0 costs 250, level 1 costs 500, and buying
		// the last level from level 4 costs 4000.
		XP_Cost = 250 * Math.pow(2, Upgrade_level);
		// In upgrade mode the button buys the next level; otherwise it toggles the upgrade on the held book
		if ((((entity instanceof LivingEntity livingEntity) ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false))
				|| (((entity instanceof LivingEntity livingEntity) ? livingEntity.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false))) {
			// Five is the cap, so only levels 0 through 4 can still be bought.
			if (Upgrade_level < 5) {
				// Both conditions must hold. The experience amount comes from
				// PlayerInformationXPReturnProcedure, and each purchase consumes one intelligence
				// upgrade point.
				if ((PlayerInformationXPReturnProcedure.execute(entity) >= XP_Cost)
						&& ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).StellarBook_Intelligence_Count_Upgrades >= 1)) {
					{
						// Player variables are changed in place, and markSyncDirty flags them to
						// be synced to the client; each block fetches them again with getData.
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.Social_Upgrade_Preservation_Level = Upgrade_level + 1;
						_vars.markSyncDirty();
					}
					// Only Player entities pay experience; the double cost is truncated to int and
					// negated to remove that many points.
					if (entity instanceof Player _player)
						_player.giveExperiencePoints(-(int) (XP_Cost));
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						_vars.StellarBook_Intelligence_Count_Upgrades = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).StellarBook_Intelligence_Count_Upgrades - 1;
						_vars.markSyncDirty();
					}
					// On the server, the sound is broadcast with a null player so everyone nearby
					// hears it, including the clicker; on the client it plays only locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else {
					// Reached when experience or upgrade points are too low; nothing is changed.
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_enough");
				}
			} else {
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_level");
			}
		} else if (((entity instanceof LivingEntity livingEntity) ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			// The book can only hold Preservation as active once the player has learned at least
			// level 1.
			if (Upgrade_level != 0) {
				// If it is already active, it is switched off and one of the book's activation
				// slots is released.
				if ((((entity instanceof LivingEntity livingEntity) ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("Preservation_active", false))) {
					{
						String _tagName = "Preservation_active";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity livingEntity1 ? livingEntity1.getMainHandItem() : ItemStack.EMPTY), tag -> {
							tag.putBoolean(_tagName, _tagValue);
						});
					}
					{
						// The counter is read again after the flag update, so the decrement works
						// from the tag as it now stands; a missing counter reads as 0.
						String _tagName = "upgrades_active";
						double _tagValue = ((((entity instanceof LivingEntity livingEntity1 ? livingEntity1.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0)) - 1));
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity livingEntity1 ? livingEntity1.getMainHandItem() : ItemStack.EMPTY), tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
				} else if (((entity instanceof LivingEntity livingEntity1 ? livingEntity1.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0)) < 3) {
					{
						// Enabling requires fewer than 3 activations counted on the book, so one
						// book holds at most three active upgrades; for example, a count of 2
						// becomes 3, and any further activation is refused.
						String _tagName = "Preservation_active";
						boolean _tagValue = true;
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity livingEntity1 ? livingEntity1.getMainHandItem() : ItemStack.EMPTY), tag -> {
							tag.putBoolean(_tagName, _tagValue);
						});
					}
					{
						String _tagName = "upgrades_active";
						double _tagValue = ((((entity instanceof LivingEntity livingEntity1 ? livingEntity1.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0)) + 1));
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity livingEntity1 ? livingEntity1.getMainHandItem() : ItemStack.EMPTY), tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
				} else {
					// The book already has three upgrades active, so nothing is changed.
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
				}
			} else {
				{
					// At level 0 the upgrade is not learned, so any leftover active flag is
					// cleared.
					String _tagName = "Preservation_active";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity livingEntity1 ? livingEntity1.getMainHandItem() : ItemStack.EMPTY), tag -> {
						// The counter is decremented in the same update only when the flag was
						// set, so an inactive book's count is untouched.
						if (tag.getBooleanOr(_tagName, false))
							tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1);
						tag.putBoolean(_tagName, _tagValue);
					});
				}
				// This message is sent whether or not a flag was cleared.
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
			}
		} else if (((entity instanceof LivingEntity livingEntity) ? livingEntity.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
			// Same toggle logic as the main-hand branch, applied to the off-hand book; it is
			// reached only when the main hand holds no Stellar Book.
			if (Upgrade_level != 0) {
				if ((((entity instanceof LivingEntity livingEntity) ? livingEntity.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("Preservation_active", false))) {
					{
						String _tagName = "Preservation_active";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity livingEntity2 ? livingEntity2.getOffhandItem() : ItemStack.EMPTY), tag -> {
							tag.putBoolean(_tagName, _tagValue);
						});
					}
					{
						String _tagName = "upgrades_active";
						double _tagValue = ((((entity instanceof LivingEntity livingEntity2 ? livingEntity2.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0)) - 1));
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity livingEntity2 ? livingEntity2.getOffhandItem() : ItemStack.EMPTY), tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
				} else if (((entity instanceof LivingEntity livingEntity2 ? livingEntity2.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0)) < 3) {
					{
						String _tagName = "Preservation_active";
						boolean _tagValue = true;
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity livingEntity2 ? livingEntity2.getOffhandItem() : ItemStack.EMPTY), tag -> {
							tag.putBoolean(_tagName, _tagValue);
						});
					}
					{
						String _tagName = "upgrades_active";
						double _tagValue = ((((entity instanceof LivingEntity livingEntity2 ? livingEntity2.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0)) + 1));
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity livingEntity2 ? livingEntity2.getOffhandItem() : ItemStack.EMPTY), tag -> {
							tag.putDouble(_tagName, _tagValue);
						});
					}
				} else {
					// The off-hand book already has three upgrades active.
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
				}
			} else {
				{
					String _tagName = "Preservation_active";
					boolean _tagValue = false;
					// As in the main-hand case, the counter drops only if Preservation was active,
					// and the flag ends up false either way.
					CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity livingEntity2 ? livingEntity2.getOffhandItem() : ItemStack.EMPTY), tag -> {
						if (tag.getBooleanOr(_tagName, false))
							tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1);
						tag.putBoolean(_tagName, _tagValue);
					});
				}
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
			}
		}
	}
}

/*
 * Runs one click of the Momentum button. The player's Social_Upgrade_Momentum_Level sets both the
 * XP price and whether the upgrade may be switched on. When neither hand's custom data has
 * upgrade_mode set, the click flips Momentum_active on the Stellar Book in the main hand, or else
 * on the one in the offhand, and keeps that book's upgrades_active count in step with the flag. If
 * neither hand holds a book, nothing happens. When upgrade_mode is set on either hand, the click
 * instead spends XP and one StellarBook_Intelligence_Count_Upgrades point to raise the level, then
 * plays a sound. Every refusal sends a translation key through SendLocalizedMessageProcedure and
 * leaves all state as it was.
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
 * Handles a Stellar Book button for the Momentum upgrade. It either toggles the upgrade on the
 * held book, or spends XP to raise its level when either hand's item has "upgrade_mode" set.
 */
public class SUpgMomentumButtonProcedure {
	/**
	 * The coordinates are used only to place the upgrade sound, and a null entity does nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double XP_Cost = 0;
		double Upgrade_level = 0;
		// The level is read once here and is not read again after the upgrade below raises it, so
		// the whole click works from the level the player had before it.
		Upgrade_level = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Momentum_Level;
		// The cost doubles with each level already owned: 270 at level 0, 540 at level 1, 4320 at
		// level 4.
		XP_Cost = 270 * Math.pow(2, Upgrade_level);
		// Outside upgrade mode the button toggles the upgrade on the held Stellar Book
		if (!(entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false)
				&& !(entity instanceof LivingEntity _livEnt4 ? _livEnt4.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false)) {
			// The main hand takes precedence. The offhand book is only used when the main hand
			// does not hold one.
			if ((entity instanceof LivingEntity _livEnt8 ? _livEnt8.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				// Level 0 means the upgrade has not been learned, so it cannot be switched on.
				if (Upgrade_level != 0) {
					// The flag is read from a copy of the custom data tag, so this check changes
					// nothing on the stack, and a book with no custom data reads as inactive.
					if ((entity instanceof LivingEntity _livEnt10 ? _livEnt10.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("Momentum_active", false)) {
						// Clearing the flag and decrementing "upgrades_active" together keeps the
						// shared count in step with the flags on this book.
						CustomData.update(
								DataComponents.CUSTOM_DATA,
								(entity instanceof LivingEntity _livEnt17 ? _livEnt17.getMainHandItem() : ItemStack.EMPTY),
								(tag) -> tag.putBoolean("Momentum_active", false));
						// This second update reads upgrades_active from the stack again, and the
						// first update changed only the flag there, so a count of 2 becomes 1. A
						// missing count reads as 0.
						CustomData.update(
								DataComponents.CUSTOM_DATA,
								(entity instanceof LivingEntity _livEnt20 ? _livEnt20.getMainHandItem() : ItemStack.EMPTY),
								(tag) -> tag.putDouble("upgrades_active", ((entity instanceof LivingEntity _livEnt22 ? _livEnt22.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) - 1)));
					} else if ((entity instanceof LivingEntity _livEnt23 ? _livEnt23.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
						// At most 3 upgrades may be active on one book at once. This is checked
						// against the shared "upgrades_active" count, not only Momentum.
						CustomData.update(
								DataComponents.CUSTOM_DATA,
								(entity instanceof LivingEntity _livEnt30 ? _livEnt30.getMainHandItem() : ItemStack.EMPTY),
								(tag) -> tag.putBoolean("Momentum_active", true));
						CustomData.update(
								DataComponents.CUSTOM_DATA,
								(entity instanceof LivingEntity _livEnt33 ? _livEnt33.getMainHandItem() : ItemStack.EMPTY),
								(tag) -> tag.putDouble("upgrades_active", ((entity instanceof LivingEntity _livEnt35 ? _livEnt35.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) + 1)));
					} else {
						// The count is already 3 or more, so the flag stays off and only the
						// max_activations message is sent.
						SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
					}
				} else {
					// A set flag is cleared and taken off "upgrades_active".
					CustomData.update(
							DataComponents.CUSTOM_DATA,
							(entity instanceof LivingEntity _livEnt40 ? _livEnt40.getMainHandItem() : ItemStack.EMPTY),
							(tag) -> { if (tag.getBooleanOr("Momentum_active", false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean("Momentum_active", false); });
					// The flag is cleared before the message, so Momentum is left inactive on the
					// book while the level is 0, and the message is sent whether or not there was
					// a flag to clear.
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
				}
			} else if ((entity instanceof LivingEntity _livEnt42 ? _livEnt42.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				// Same toggle rules as the main-hand branch, applied to the offhand book.
				if (Upgrade_level != 0) {
					// This mirrors the main-hand toggle but reads and writes only the offhand
					// stack, so the main-hand item, which is not a Stellar Book here, is never
					// touched.
					if ((entity instanceof LivingEntity _livEnt44 ? _livEnt44.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("Momentum_active", false)) {
						CustomData.update(
								DataComponents.CUSTOM_DATA,
								(entity instanceof LivingEntity _livEnt51 ? _livEnt51.getOffhandItem() : ItemStack.EMPTY),
								(tag) -> tag.putBoolean("Momentum_active", false));
						CustomData.update(
								DataComponents.CUSTOM_DATA,
								(entity instanceof LivingEntity _livEnt54 ? _livEnt54.getOffhandItem() : ItemStack.EMPTY),
								(tag) -> tag.putDouble("upgrades_active", ((entity instanceof LivingEntity _livEnt56 ? _livEnt56.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) - 1)));
					} else if ((entity instanceof LivingEntity _livEnt57 ? _livEnt57.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
						CustomData.update(
								DataComponents.CUSTOM_DATA,
								(entity instanceof LivingEntity _livEnt64 ? _livEnt64.getOffhandItem() : ItemStack.EMPTY),
								(tag) -> tag.putBoolean("Momentum_active", true));
						CustomData.update(
								DataComponents.CUSTOM_DATA,
								(entity instanceof LivingEntity _livEnt67 ? _livEnt67.getOffhandItem() : ItemStack.EMPTY),
								(tag) -> tag.putDouble("upgrades_active", ((entity instanceof LivingEntity _livEnt69 ? _livEnt69.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) + 1)));
					} else {
						// With 3 or more active upgrades, the offhand book is left as it was.
						SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
					}
				} else {
					// The flag test and the count change run inside one update on the same tag, so
					// the count drops only when the flag was really set. A set flag with a count
					// of 2 leaves 1, and an unset flag leaves 2.
					CustomData.update(
							DataComponents.CUSTOM_DATA,
							(entity instanceof LivingEntity _livEnt74 ? _livEnt74.getOffhandItem() : ItemStack.EMPTY),
							(tag) -> { if (tag.getBooleanOr("Momentum_active", false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean("Momentum_active", false); });
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
				}
			}
		} else {
			// Upgrade mode: spend XP and one upgrade point to raise the level
			if (Upgrade_level < 5) {
				// The upgrade needs both the XP amount returned by this call and at least one
				// upgrade point. Neither is spent unless both are available.
				if (PlayerInformationXPReturnProcedure.execute(entity) >= XP_Cost && (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).StellarBook_Intelligence_Count_Upgrades >= 1) {
					(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Momentum_Level = Upgrade_level + 1;
					(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// XP is only deducted from players. The int cast loses nothing, because 270 *
					// 2^n is a whole number for every level below 5.
					if (entity instanceof Player _player)
						_player.giveExperiencePoints(-((int) (XP_Cost)));
					(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).StellarBook_Intelligence_Count_Upgrades = (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).StellarBook_Intelligence_Count_Upgrades - 1;
					(entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// The sound plays only when the accessor is a full Level, and it plays after
					// the level, XP and point have all been changed.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// A null player makes the server send the sound to everyone nearby,
							// including the one who clicked.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1, 1);
						} else {
							// On the client the sound is played only locally, with no distance
							// delay, and nothing is sent to other players.
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else {
					// This is reached when the XP returned falls short of XP_Cost or no upgrade
					// point is left, and the level, XP and points all stay unchanged. At level 2,
					// for example, 270 * 2^2 = 1080 XP is needed.
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_enough");
				}
			} else {
				// Level 5 is the cap, because upgrades are only allowed while the level is below
				// 5.
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_level");
			}
		}
	}
}

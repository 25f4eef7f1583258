/*
 * Handles a press of the Orb Mastery button in one of two modes, chosen by the upgrade_mode flag
 * in either held item's custom data. With the flag off, it flips the OrbMastery_active flag on the
 * held Stellar Book (main hand first, else off hand) and keeps that book's upgrades_active counter
 * in step, capped at three active upgrades. With the flag on, it spends player experience and one
 * StellarBook_Intelligence_Count_Upgrades point to raise Social_Upgrade_OrbMastery_Level by one,
 * up to level 5. Refusals are sent through SendLocalizedMessageProcedure with a translation key.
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

public class SUpgOrbMasteryButtonProcedure {
	/**
	 * Does nothing for a null entity. The coordinates are used only as the position of the
	 * purchase sound, and the world only to choose between server and client sound playback.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double XP_Cost = 0;
		double Upgrade_level = 0;
		// The level is read once here. Every later check uses this snapshot, and the purchase
		// writes Upgrade_level + 1 from it rather than reading the level again.
		Upgrade_level = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_OrbMastery_Level;
		// Cost doubles with every level already bought
		XP_Cost = 380 * Math.pow(2, Upgrade_level);
		// Outside upgrade mode the button toggles the upgrade on the held Stellar Book
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false)
				&& !(entity instanceof LivingEntity _livEnt0 ? _livEnt0.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false)) {
			// The main hand wins: an off-hand book is considered only when the main hand is not a
			// Stellar Book. If neither hand holds one, the press changes nothing and sends no
			// message.
			if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				// A level of 0 means the upgrade is not learned, so it cannot be switched on.
				if (Upgrade_level != 0) {
					// If the upgrade is already active, it is switched off and gives back one slot
					// of the book's upgrades_active count.
					if ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("OrbMastery_active", false)) {
						{
							String _tagName = "OrbMastery_active";
							boolean _tagValue = false;
							CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY, tag -> tag.putBoolean(_tagName, _tagValue));
						}
						{
							String _tagName = "upgrades_active";
							// The count is read from the stack after the flag write. A missing key
							// reads as 0.
							double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active",
									0) - 1;
							CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY, tag -> tag.putDouble(_tagName, _tagValue));
						}
					} else {
						// At most three upgrades may be active on one book. A count of 0, 1 or 2
						// allows activation, while 3 or more is refused with the max_activations
						// message.
						if ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
							{
								String _tagName = "OrbMastery_active";
								boolean _tagValue = true;
								CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY, tag -> tag.putBoolean(_tagName, _tagValue));
							}
							{
								String _tagName = "upgrades_active";
								double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active",
										0) + 1;
								CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY, tag -> tag.putDouble(_tagName, _tagValue));
							}
						} else {
							SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
						}
					}
				} else {
					{
						String _tagName = "OrbMastery_active";
						boolean _tagValue = false;
						// Clears the flag and lowers upgrades_active in the same update, but only
						// if the flag had been set. A set flag on an unlearned upgrade therefore
						// frees its slot, while an already clear flag leaves the count unchanged.
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
					}
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
				}
			} else if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				if (Upgrade_level != 0) {
					if ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("OrbMastery_active", false)) {
						{
							String _tagName = "OrbMastery_active";
							boolean _tagValue = false;
							CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY, tag -> tag.putBoolean(_tagName, _tagValue));
						}
						{
							String _tagName = "upgrades_active";
							double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active",
									0) - 1;
							CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY, tag -> tag.putDouble(_tagName, _tagValue));
						}
					} else {
						if ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
							{
								String _tagName = "OrbMastery_active";
								boolean _tagValue = true;
								CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY, tag -> tag.putBoolean(_tagName, _tagValue));
							}
							{
								String _tagName = "upgrades_active";
								double _tagValue = (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active",
										0) + 1;
								CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY, tag -> tag.putDouble(_tagName, _tagValue));
							}
						} else {
							SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
						}
					}
				} else {
					{
						String _tagName = "OrbMastery_active";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
					}
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
				}
			}
		} else {
			// Levels 0 to 4 can still be bought. The cost for each of those levels is 380, 760,
			// 1520, 3040 and 6080.
			if (Upgrade_level < 5) {
				// The purchase needs both the XP total returned by
				// PlayerInformationXPReturnProcedure and at least one spare Intelligence upgrade
				// point; missing either gives the not_enough message. Buying does not depend on
				// holding the book, only on the upgrade_mode flag being set on a held item.
				if (PlayerInformationXPReturnProcedure.execute(entity) >= XP_Cost && entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades >= 1) {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// The new level comes from the snapshot read at the top, so a level of 2
						// becomes 3.
						_vars.Social_Upgrade_OrbMastery_Level = Upgrade_level + 1;
						_vars.markSyncDirty();
					}
					// Experience is removed by giving a negative amount, cast to int. For level 2
					// the player loses 1520 points.
					if (entity instanceof Player _player)
						_player.giveExperiencePoints(-(int) XP_Cost);
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// Each level bought consumes one Intelligence upgrade point.
						_vars.StellarBook_Intelligence_Count_Upgrades = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades - 1;
						_vars.markSyncDirty();
					}
					if (world instanceof Level _level) {
						// On the server the sound plays at the given position for players nearby,
						// with no player excluded. On the client it plays locally only.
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
				// The upgrade is already at level 5, so the max_level message is sent and nothing
				// is charged.
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_level");
			}
		}
	}
}

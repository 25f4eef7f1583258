/*
 * Handles the meditation upgrade button in two modes, chosen by the "upgrade_mode" flag in the
 * custom data of either held item. In upgrade mode it raises the player's stored meditation level
 * by one, up to level 5. Each purchase costs XP and one intelligence upgrade point. Otherwise it
 * toggles "Meditation_active" on a held stellar book and keeps that book's "upgrades_active"
 * counter in step, with a main-hand book taking precedence over an off-hand one. Each change to
 * player variables is followed by markSyncDirty, and refusals are reported through
 * SendLocalizedMessageProcedure.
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

public class SUpgMeditationButtonProcedure {
	/**
	 * Entry point for the button; x, y and z are used only as the position of the purchase sound,
	 * and a null entity returns before anything is read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double XP_Cost = 0;
		double Upgrade_level = 0;
		// The level is read once here, so the cost, the cap check and the new value written below
		// all use this same snapshot.
		Upgrade_level = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_Meditation_Level;
		// cost doubles with every level already bought
		XP_Cost = 260 * Math.pow(2, Upgrade_level);
		// in upgrade mode the button buys the next level, otherwise it toggles the upgrade on the held book
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("upgrade_mode", false)
				|| ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("upgrade_mode", false)) {
			// Level 5 is the cap: levels 0 through 4 cost 260, 520, 1040, 2080 and 4160, so a
			// fully upgraded player has paid 8060 XP in total, and any further click gets the
			// max_level message.
			if (Upgrade_level < 5) {
				// Both the figure from PlayerInformationXPReturnProcedure and at least one
				// intelligence upgrade point are required; if either falls short, nothing changes
				// and not_enough is sent.
				if (PlayerInformationXPReturnProcedure.execute(entity) >= XP_Cost
						&& entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades >= 1) {
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// Written from the snapshot rather than re-read, so for example level 2
						// becomes 3 after paying 1040.
						_vars.Social_Upgrade_Meditation_Level = Upgrade_level + 1;
						_vars.markSyncDirty();
					}
					// Passing the negated cost to giveExperiencePoints takes that many experience
					// points away.
					if (entity instanceof Player _player)
						_player.giveExperiencePoints((int) -XP_Cost);
					{
						StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
						// Each purchase uses up one intelligence upgrade point, which is re-read
						// from the player data before subtracting.
						_vars.StellarBook_Intelligence_Count_Upgrades = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades
								- 1;
						_vars.markSyncDirty();
					}
					if (world instanceof Level _level) {
						// On the server the sound is played with no excluded player so nearby
						// clients hear it; on the client it is only played locally.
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
		} else {
			// Outside upgrade mode only a stellar book is affected, with the main hand checked
			// first; if neither hand holds one, the click does nothing.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				// Level 0 means the upgrade was never bought, which is handled in the else branch
				// further down.
				if (Upgrade_level != 0) {
					// Turning meditation off frees one of the book's activation slots by
					// decrementing upgrades_active.
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("Meditation_active", false)) {
						{
							String _tagName = "Meditation_active";
							boolean _tagValue = false;
							CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY, tag -> {
								tag.putBoolean(_tagName, _tagValue);
							});
						}
						{
							String _tagName = "upgrades_active";
							// The new count is read from the current tag before the update, so for
							// example 2 active becomes 1.
							double _tagValue = ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0) - 1;
							CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY, tag -> {
								tag.putDouble(_tagName, _tagValue);
							});
						}
					} else {
						// at most three upgrades may be active on one book
						if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
							{
								// Turning meditation on takes a slot, so 2 active becomes 3, after
								// which the check above fails and max_activations is sent.
								String _tagName = "Meditation_active";
								boolean _tagValue = true;
								CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY, tag -> {
									tag.putBoolean(_tagName, _tagValue);
								});
							}
							{
								String _tagName = "upgrades_active";
								double _tagValue = ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0) + 1;
								CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY, tag -> {
									tag.putDouble(_tagName, _tagValue);
								});
							}
						} else
							SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
					}
				} else {
					{
						// Without the upgrade the flag is forced off, and the counter is
						// decremented inside the same update only when the flag was set, so a book
						// that never had meditation on keeps its count.
						String _tagName = "Meditation_active";
						boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY, tag -> {
							if (tag.getBooleanOr(_tagName, false))
								tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1);
							tag.putBoolean(_tagName, _tagValue);
						});
					}
					// This message is sent whether or not a flag was cleared.
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				if (Upgrade_level != 0) {
					// The off-hand path mirrors the main-hand one and is reached only when the
					// main hand does not hold a stellar book.
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBooleanOr("Meditation_active", false)) {
						{
							String _tagName = "Meditation_active";
							boolean _tagValue = false;
							CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY, tag -> {
								tag.putBoolean(_tagName, _tagValue);
							});
						}
						{
							String _tagName = "upgrades_active";
							double _tagValue = ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0) - 1;
							CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY, tag -> {
								tag.putDouble(_tagName, _tagValue);
							});
						}
					} else {
						// The same three-slot limit applies as for the main hand.
						if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
							{
								String _tagName = "Meditation_active";
								boolean _tagValue = true;
								CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY, tag -> {
									tag.putBoolean(_tagName, _tagValue);
								});
							}
							{
								String _tagName = "upgrades_active";
								double _tagValue = ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0) + 1;
								CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY, tag -> {
									tag.putDouble(_tagName, _tagValue);
								});
							}
						} else
							SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
					}
				} else {
					{
						String _tagName = "Meditation_active";
						boolean _tagValue = false;
						// As with the main hand, the counter drops only if meditation was on.
						CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY, tag -> {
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
}

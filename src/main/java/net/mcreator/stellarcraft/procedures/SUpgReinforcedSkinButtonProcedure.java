/*
 * Handles a click on the reinforced-skin upgrade control. When neither held stack carries an
 * "upgrade_mode" flag, it toggles the ReinforcedSkin_active flag on a held Stellar Book. Otherwise
 * it tries to buy the next upgrade level. Toggling edits the book's custom data and keeps its
 * "upgrades_active" counter in step with the flag, refusing to go past three active upgrades.
 * Buying reads and writes the player's attached variables, spends experience and one intelligence
 * upgrade point, and marks those variables for sync. Each refusal is reported through
 * SendLocalizedMessageProcedure with a translation key.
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

public class SUpgReinforcedSkinButtonProcedure {
	/**
	 * The position is used only to place the upgrade sound. A null entity ends the call with no
	 * effect.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double XP_Cost = 0;
		double Upgrade_level = 0;
		Upgrade_level = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Social_Upgrade_ReinforcedSkin_Level;
		// Cost doubles with each owned level: 630 at level 0, 1260 at level 1, 5040 at level 3 and
		// 10080 at level 4, the last level that can still be bought.
		XP_Cost = 630 * Math.pow(2, Upgrade_level);
		// An upgrade_mode flag on either hand sends the call to the purchase branch at the bottom.
		// The call toggles activation only when both hands lack the flag.
		if (!(entity instanceof LivingEntity _livEnt1
				? _livEnt1.getMainHandItem()
				: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false)
				&& !(entity instanceof LivingEntity _livEnt5
						? _livEnt5.getOffhandItem()
						: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("upgrade_mode", false)) {
			// The main hand is checked first, so with a book in each hand only the main-hand book
			// is toggled. With no book in either hand, nothing happens.
			if ((entity instanceof LivingEntity _livEnt12
					? _livEnt12.getMainHandItem()
					: ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				// Activation needs at least one owned level. Level 0 goes to the clearing branch
				// below.
				if (Upgrade_level != 0) {
					if ((entity instanceof LivingEntity _livEnt19
							? _livEnt19.getMainHandItem()
							: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("ReinforcedSkin_active", false)) {
						{
							String _tagName = "ReinforcedSkin_active";
							boolean _tagValue = (false);
							CustomData.update(DataComponents.CUSTOM_DATA,
									(entity instanceof LivingEntity _livEntUL ? _livEntUL.getMainHandItem() : ItemStack.EMPTY),
									tag -> tag.putBoolean(_tagName, _tagValue));
						}
						{
							String _tagName = "upgrades_active";
							// The counter is read before the write, and the write replaces it. For
							// example, an active book with upgrades_active 2 ends at 1 with the
							// flag cleared.
							double _tagValue = (((entity instanceof LivingEntity _livEnt60
									? _livEnt60.getMainHandItem()
									: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) - 1));
							CustomData.update(DataComponents.CUSTOM_DATA,
									(entity instanceof LivingEntity _livEntUL ? _livEntUL.getMainHandItem() : ItemStack.EMPTY),
									tag -> tag.putDouble(_tagName, _tagValue));
						}
					} else {
						// Turning the upgrade on is refused when the book already counts three or
						// more active upgrades. For example, 2 becomes 3 and sets the flag, while
						// 3 leaves both unchanged and sends the max_activations message.
						if ((entity instanceof LivingEntity _livEnt60
								? _livEnt60.getMainHandItem()
								: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
							{
								String _tagName = "ReinforcedSkin_active";
								boolean _tagValue = (true);
								CustomData.update(DataComponents.CUSTOM_DATA,
										(entity instanceof LivingEntity _livEntUL ? _livEntUL.getMainHandItem() : ItemStack.EMPTY),
										tag -> tag.putBoolean(_tagName, _tagValue));
							}
							{
								String _tagName = "upgrades_active";
								double _tagValue = (((entity instanceof LivingEntity _livEnt101
										? _livEnt101.getMainHandItem()
										: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) + 1));
								CustomData.update(DataComponents.CUSTOM_DATA,
										(entity instanceof LivingEntity _livEntUL ? _livEntUL.getMainHandItem() : ItemStack.EMPTY),
										tag -> tag.putDouble(_tagName, _tagValue));
							}
						} else {
							SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
						}
					}
				} else {
					{
						String _tagName = "ReinforcedSkin_active";
						boolean _tagValue = (false);
						// Within one update, the counter is decremented only if the flag was set.
						// A book without the flag keeps its count, while a set flag on an
						// unlearned upgrade is cleared and removed from the count.
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEntUL ? _livEntUL.getMainHandItem() : ItemStack.EMPTY), tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
					}
					// The not_learning message is sent after the clear, whether or not the flag
					// was set.
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
				}
			} else if ((entity instanceof LivingEntity _livEnt2
					? _livEnt2.getOffhandItem()
					: ItemStack.EMPTY).getItem() == StellarcraftModItems.STELLAR_BOOK.get()) {
				// Repeats the main-hand logic on the off-hand stack. This branch is reached only
				// when the main hand holds no Stellar Book.
				if (Upgrade_level != 0) {
					if ((entity instanceof LivingEntity _livEnt27
							? _livEnt27.getOffhandItem()
							: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBooleanOr("ReinforcedSkin_active", false)) {
						{
							String _tagName = "ReinforcedSkin_active";
							boolean _tagValue = (false);
							CustomData.update(DataComponents.CUSTOM_DATA,
									(entity instanceof LivingEntity _livEntUL ? _livEntUL.getOffhandItem() : ItemStack.EMPTY),
									tag -> tag.putBoolean(_tagName, _tagValue));
						}
						{
							String _tagName = "upgrades_active";
							double _tagValue = (((entity instanceof LivingEntity _livEnt68
									? _livEnt68.getOffhandItem()
									: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) - 1));
							CustomData.update(DataComponents.CUSTOM_DATA,
									(entity instanceof LivingEntity _livEntUL ? _livEntUL.getOffhandItem() : ItemStack.EMPTY),
									tag -> tag.putDouble(_tagName, _tagValue));
						}
					} else {
						if ((entity instanceof LivingEntity _livEnt68
								? _livEnt68.getOffhandItem()
								: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) < 3) {
							{
								String _tagName = "ReinforcedSkin_active";
								boolean _tagValue = (true);
								CustomData.update(DataComponents.CUSTOM_DATA,
										(entity instanceof LivingEntity _livEntUL ? _livEntUL.getOffhandItem() : ItemStack.EMPTY),
										tag -> tag.putBoolean(_tagName, _tagValue));
							}
							{
								String _tagName = "upgrades_active";
								double _tagValue = (((entity instanceof LivingEntity _livEnt109
										? _livEnt109.getOffhandItem()
										: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDoubleOr("upgrades_active", 0) + 1));
								CustomData.update(DataComponents.CUSTOM_DATA,
										(entity instanceof LivingEntity _livEntUL ? _livEntUL.getOffhandItem() : ItemStack.EMPTY),
										tag -> tag.putDouble(_tagName, _tagValue));
							}
						} else {
							SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_activations");
						}
					}
				} else {
					{
						String _tagName = "ReinforcedSkin_active";
						boolean _tagValue = (false);
						CustomData.update(DataComponents.CUSTOM_DATA,
								(entity instanceof LivingEntity _livEntUL ? _livEntUL.getOffhandItem() : ItemStack.EMPTY),
								tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
					}
					SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_learning");
				}
			}
		} else if (Upgrade_level < 5) {
			// A purchase needs both enough experience, as reported by
			// PlayerInformationXPReturnProcedure, and at least one intelligence upgrade point.
			// Missing either sends not_enough and changes nothing.
			if ((PlayerInformationXPReturnProcedure.execute(entity) >= XP_Cost)
					&& (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades >= 1)) {
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// The new level comes from the Upgrade_level read at the start, and XP_Cost
					// was computed from that same value. So the price paid is the one for the
					// level held before the click; for example, going from 2 to 3 costs 2520.
					_vars.Social_Upgrade_ReinforcedSkin_Level = Upgrade_level + 1;
					_vars.markSyncDirty();
				}
				// Experience is removed only from a Player. The int cast turns the double cost
				// into whole points, which is exact for these whole-number costs.
				if (entity instanceof Player _player)
					_player.giveExperiencePoints(-(int) (XP_Cost));
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// markSyncDirty after each edit flags the attached variables for syncing.
					_vars.StellarBook_Intelligence_Count_Upgrades = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades
							- 1;
					_vars.markSyncDirty();
				}
				// On the server, the sound plays at the given position with no player excluded. On
				// the client, it plays only locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:super_upgrade_sound")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
			} else {
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.not_enough");
			}
		} else {
			// Level 5 or above refuses any purchase with the max_level message.
			SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.gui.stellarbook.max_level");
		}
	}
}

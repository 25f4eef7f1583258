/*
 * Keeps a stellar book's upgrade flags in step with the player's stored upgrade levels, and grants
 * the adv_triple_choice advancement when exactly three upgrades are active. For each of twelve
 * upgrades, a level of 0 in the player's PLAYER_VARIABLES data forces the matching _active flag
 * off and lowers upgrades_active if the flag had been on. After all twelve checks, the counter is
 * read back from the stack. If it equals 3 and the server player lacks the advancement, every
 * remaining criterion is awarded. The caller supplies both the entity and the book stack, and the
 * stack is changed in place.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class StellarBookTickProcedure {
	/**
	 * Clears each upgrade's active flag on the book when the player's level for that upgrade is 0.
	 * Flags are only ever turned off here, never on; each one turned off is taken off upgrades_active.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		// Only a null entity ends the call early. A non-null entity that is not a player still has
		// its data read and the stack still edited.
		if (entity == null)
			return;
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_OrbMastery_Level == 0) {
			{
				String _tagName = "OrbMastery_active";
				boolean _tagValue = false;
				// The flag is tested before it is overwritten, so the counter drops only on a
				// change from true to false. With upgrades_active at 3 and OrbMastery_active true,
				// a level of 0 gives 2 and false; on the next call the flag is already false and
				// the counter stays at 2. A missing flag reads as false and a missing counter as
				// 0.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
			}
		}
		// Each upgrade is checked on its own, so several flags can be cleared in one call, each
		// lowering the counter by one.
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_RichVeins_Level == 0) {
			{
				String _tagName = "RichVeins_active";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
			}
		}
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_CriticalStrike_Level == 0) {
			{
				String _tagName = "CriticalStrike_active";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
			}
		}
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Preservation_Level == 0) {
			{
				String _tagName = "Preservation_active";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
			}
		}
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Meditation_Level == 0) {
			{
				String _tagName = "Meditation_active";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
			}
		}
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_LootingInstinct_Level == 0) {
			{
				String _tagName = "LootingInstinct_active";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
			}
		}
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Momentum_Level == 0) {
			{
				String _tagName = "Momentum_active";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
			}
		}
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_ReinforcedSkin_Level == 0) {
			{
				String _tagName = "ReinforcedSkin_active";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
			}
		}
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_Lifesteal_Level == 0) {
			{
				String _tagName = "Lifesteal_active";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
			}
		}
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_SecondChance_Level == 0) {
			{
				String _tagName = "SecondChance_active";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
			}
		}
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_BloodRush_Level == 0) {
			{
				String _tagName = "BloodRush_active";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
			}
		}
		if ((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Social_Upgrade_FastRecovery_Level == 0) {
			{
				String _tagName = "FastRecovery_active";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> { if (tag.getBooleanOr(_tagName, false)) tag.putDouble("upgrades_active", tag.getDoubleOr("upgrades_active", 0) - 1); tag.putBoolean(_tagName, _tagValue); });
			}
		}
		// The whole award block is skipped for a server player who already has the advancement. A
		// non-server entity passes this negated test but fails the ServerPlayer check in the next
		// condition.
		if (!(entity instanceof ServerPlayer _plr24 && _plr24.level() instanceof ServerLevel _serverLevel24 && _plr24.getAdvancements()
				.getOrStartProgress(_serverLevel24.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_triple_choice"))).isDone())) {
			// upgrades_active is read after the clearing above, so a counter that drops from 3 in
			// this call does not award. The match is exact, so 2 or 4 do not qualify.
			if (((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDoubleOr("upgrades_active", 0.0)) == 3) && entity instanceof ServerPlayer _player)) {
				if (_player.level() instanceof ServerLevel _level) {
					AdvancementHolder _adv = _level.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_triple_choice"));
					// The holder is null when no advancement with that id is loaded on the server,
					// and then nothing is awarded.
					if (_adv != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
						if (!_ap.isDone()) {
							// Awarding every remaining criterion completes the advancement
							// whatever criteria it defines. isDone is checked first, so a finished
							// advancement is not touched again.
							for (String criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_adv, criteria);
						}
					}
				}
			}
		}
	}
}

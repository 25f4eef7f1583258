/*
 * Handles the end of a codex use. It resets the stack's soundTick, plays the close sound and,
 * while Upgrade_KnowledgeCodex_Intelligence is below 30, consumes one codex to grant an
 * intelligence upgrade. If Upgrade_Player_Intelligence_Level is zero, the codex count and
 * StellarBook_Intelligence_Count_Upgrades each rise by one. Otherwise one level moves from the
 * player's intelligence upgrades to the codex, and the point spent on it is refunded. Either path
 * then completes the stellarcraft:adv_wonderful_codex advancement; at the cap the player only gets
 * a refusal message.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class KnowledgeCodexEndActiveProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			double _setval = 0;
			// Sets soundTick in the stack's custom data to zero, the same reset
			// KnowledgeCodexStopActiveProcedure performs.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("soundTick", _setval));
		}
		if (world instanceof Level _level) {
			// The server plays the sound for nearby players, with no player excluded, while a
			// client only plays it locally.
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:knowledge_codex_close")), SoundSource.PLAYERS, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("stellarcraft:knowledge_codex_close")), SoundSource.PLAYERS, 1, 1, false);
			}
		}
		// The cap is 30: a player at 29 can still use a codex and reaches 30, but one at 30 gets
		// the else message.
		if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence < 30) {
			// One codex is consumed before either upgrade path runs; with a count of 1 the stack
			// becomes empty.
			itemstack.shrink(1);
			if (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level == 0) {
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// Each field update reads the attachment again and marks it for syncing, so
					// the client receives the new value.
					_vars.Upgrade_KnowledgeCodex_Intelligence = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence + 1;
					_vars.markSyncDirty();
				}
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.StellarBook_Intelligence_Count_Upgrades = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).StellarBook_Intelligence_Count_Upgrades + 1;
					_vars.markSyncDirty();
				}
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.knowledge_codex.active_if2");
			} else {
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					_vars.Upgrade_KnowledgeCodex_Intelligence = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_KnowledgeCodex_Intelligence + 1;
					_vars.markSyncDirty();
				}
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// Together with the codex increment above, this keeps the sum of the two
					// intelligence counts unchanged; e.g. 2 and 5 become 3 and 4.
					_vars.Upgrade_Player_Intelligence_Level = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Intelligence_Level - 1;
					_vars.markSyncDirty();
				}
				{
					StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
					// Lowering the spent count by one and raising the available count by one
					// refunds the point.
					_vars.Player_Use_Upgrade_Count = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Use_Upgrade_Count - 1;
					_vars.Player_Upgrade_Available_Count = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Upgrade_Available_Count + 1;
					_vars.markSyncDirty();
				}
				SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.knowledge_codex.active_if1");
			}
			// Awarding needs a server player and the server's advancement list; on a client
			// nothing is granted.
			if (entity instanceof ServerPlayer _player && _player.level() instanceof ServerLevel _level) {
				AdvancementHolder advancementholder = _level.getServer().getAdvancements().get(ResourceLocation.parse("stellarcraft:adv_wonderful_codex"));
				// An unknown advancement id gives null, and then nothing is awarded.
				if (advancementholder != null) {
					AdvancementProgress ap = _player.getAdvancements().getOrStartProgress(advancementholder);
					// Granting every remaining criterion completes the advancement; one already
					// done is skipped.
					if (!ap.isDone()) {
						for (String criteria : ap.getRemainingCriteria())
							_player.getAdvancements().award(advancementholder, criteria);
					}
				}
			}
		} else {
			// At the cap the codex is not consumed and no variables change.
			SendLocalizedMessageProcedure.execute(entity, false, 0, 0, "", "", "", "procedures.knowledge_codex.active_else");
		}
	}
}

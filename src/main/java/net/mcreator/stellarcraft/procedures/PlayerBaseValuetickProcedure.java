/*
 * Recomputes each player's base stats after every tick: the max-health and attack-damage attribute
 * base values, plus the stamina maximum and stamina regeneration kept in the player's attached
 * variables. The formulas combine server config bases with per-player upgrade levels and, for
 * stamina, the Energy effect amplifier. The current dimension picks the variant: the End scales
 * health and stamina max by per-player corruption factors and rounds, the Nether halves and
 * rounds, and any other dimension uses the plain values. Because it runs every tick, any other
 * change to these base values is overwritten on the next tick.
 */
package net.mcreator.stellarcraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.configuration.ServerConfingurationConfiguration;
import net.mcreator.stellarcraft.init.StellarcraftModMobEffects;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class PlayerBaseValuetickProcedure {
	/**
	 * PlayerTickEvent fires on both logical sides, so the stamina variables are also recomputed on
	 * the client.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Lets other code force an immediate recompute outside the tick event; the event argument is
	 * never read.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// End health is round((base + 2 × level) × corruption factor): base 20, level 3, factor
		// 0.5 gives 26 × 0.5 = 13, and the long from Math.round widens back to double.
		if ((entity.level().dimension()) == Level.END) {
			// The hasAttribute check keeps getAttribute from being dereferenced when the entity
			// lacks the attribute.
			if (entity instanceof LivingEntity _livEnt58 && _livEnt58.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt58.getAttribute(Attributes.MAX_HEALTH)
						.setBaseValue(Math.round((((double) ServerConfingurationConfiguration.PLAYER_BASE_HEALTH.get())
								+ (2 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Health_Level))
								* (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Health_Corruption_End_Dimension)));
			// Here damage is base + 0.25 per level, not rounded and with no multiplier. Base 2 at
			// level 2 gives 2.5.
			if (entity instanceof LivingEntity _livEnt62 && _livEnt62.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt62.getAttribute(Attributes.ATTACK_DAMAGE)
						.setBaseValue((double) ServerConfingurationConfiguration.PLAYER_BASE_DAMAGE.get()
								+ (0.25 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Damage_Level)));
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// End stamina max is round((base + 4 × level) / 3 × (amplifier + 3) × corruption).
				// With no Energy effect the × 3 cancels the / 3, so base 10, level 2 gives 18 ×
				// factor; amplifier 0 gives the same, and amplifier 1 gives 18 / 3 × 4 = 24 ×
				// factor.
				_vars.Player_Stamina_value_max =
						Math.round((((((double) ServerConfingurationConfiguration.PLAYER_BASE_STAMINA.get())
								+ (4 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Level)) / 3)
								* (((entity instanceof LivingEntity _livEnt70 && _livEnt70.hasEffect(StellarcraftModMobEffects.EFFECTOF_ENERGY))
										? _livEnt70.getEffect(StellarcraftModMobEffects.EFFECTOF_ENERGY).getAmplifier()
										: 0) + 3))
								* (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Player_Stamina_Corruption_End_Dimension));
				// markSyncDirty flags the changed variables for syncing; each block re-reads the
				// attached data and marks it separately.
				_vars.markSyncDirty();
			}
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// Regeneration is (base + 0.02 × level) × (amplifier + 1) with no corruption
				// factor: base 0.1, level 5 gives 0.2, and Energy amplifier 1 doubles it to 0.4.
				_vars.Stamina_Regeneration = (((double) ServerConfingurationConfiguration.PLAYER_BASE_STAMINA_REGENERATION.get())
						+ (0.02 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Regeneration_Level))
						* ((((entity instanceof LivingEntity _livEnt80 && _livEnt80.hasEffect(StellarcraftModMobEffects.EFFECTOF_ENERGY))
								? _livEnt80.getEffect(StellarcraftModMobEffects.EFFECTOF_ENERGY).getAmplifier()
								: 0) + 1));
				_vars.markSyncDirty();
			}
		} else if ((entity.level().dimension()) == Level.NETHER) {
			// Nether health is halved before rounding, and Math.round rounds halves up: base 19,
			// level 0 gives 9.5, set as 10.
			if (entity instanceof LivingEntity _livEnt82 && _livEnt82.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt82.getAttribute(Attributes.MAX_HEALTH)
						.setBaseValue(Math.round(((((double) ServerConfingurationConfiguration.PLAYER_BASE_HEALTH.get())
								+ (2 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Health_Level)) / 2)));
			// The rounding happens after halving: base 2 at level 2 gives 2.5 / 2 = 1.25, which
			// rounds to 1.
			if (entity instanceof LivingEntity _livEnt86 && _livEnt86.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt86.getAttribute(Attributes.ATTACK_DAMAGE)
						.setBaseValue(Math.round(((double) ServerConfingurationConfiguration.PLAYER_BASE_DAMAGE.get()
								+ (0.25 * (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Damage_Level))) / 2));
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// Nether stamina max is the plain formula halved and rounded: base 10, level 2, no
				// Energy gives 18 / 2 = 9.
				_vars.Player_Stamina_value_max = Math.round(((((((double) ServerConfingurationConfiguration.PLAYER_BASE_STAMINA.get())
						+ (4 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Level)) / 3)
						* (((entity instanceof LivingEntity _livEnt94 && _livEnt94.hasEffect(StellarcraftModMobEffects.EFFECTOF_ENERGY))
								? _livEnt94.getEffect(StellarcraftModMobEffects.EFFECTOF_ENERGY).getAmplifier()
								: 0) + 3))
						/ 2));
				_vars.markSyncDirty();
			}
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// Nether regeneration is halved without rounding: 0.2 becomes 0.1.
				_vars.Stamina_Regeneration = (((((double) ServerConfingurationConfiguration.PLAYER_BASE_STAMINA_REGENERATION.get())
						+ (0.02 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Regeneration_Level))
						* ((((entity instanceof LivingEntity _livEnt107 && _livEnt107.hasEffect(StellarcraftModMobEffects.EFFECTOF_ENERGY))
								? _livEnt107.getEffect(StellarcraftModMobEffects.EFFECTOF_ENERGY).getAmplifier()
								: 0) + 1)))) / 2;
				_vars.markSyncDirty();
			}
		} else {
			// Outside the End and Nether, health is base + 2 × level with no rounding or factor:
			// base 20, level 3 gives 26.
			if (entity instanceof LivingEntity _livEnt58 && _livEnt58.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt58.getAttribute(Attributes.MAX_HEALTH).setBaseValue(((double) ServerConfingurationConfiguration.PLAYER_BASE_HEALTH.get())
						+ (2 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Health_Level));
			if (entity instanceof LivingEntity _livEnt62 && _livEnt62.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt62.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(((double) ServerConfingurationConfiguration.PLAYER_BASE_DAMAGE.get())
						+ (0.25 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Damage_Level));
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// No dimension multiplier and no rounding here, so stamina max can be fractional
				// when base + 4 × level is not divisible by 3 and the Energy amplifier is not a
				// multiple of 3.
				_vars.Player_Stamina_value_max = (((((double) ServerConfingurationConfiguration.PLAYER_BASE_STAMINA.get())
						+ (4 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Level)) / 3)
						* (((entity instanceof LivingEntity _livEnt70 && _livEnt70.hasEffect(StellarcraftModMobEffects.EFFECTOF_ENERGY))
								? _livEnt70.getEffect(StellarcraftModMobEffects.EFFECTOF_ENERGY).getAmplifier()
								: 0) + 3));
				_vars.markSyncDirty();
			}
			{
				StellarcraftModVariables.PlayerVariables _vars = entity.getData(StellarcraftModVariables.PLAYER_VARIABLES);
				// Same regeneration formula as in the End, without halving.
				_vars.Stamina_Regeneration =
						((((double) ServerConfingurationConfiguration.PLAYER_BASE_STAMINA_REGENERATION.get())
								+ (0.02 * entity.getData(StellarcraftModVariables.PLAYER_VARIABLES).Upgrade_Player_Stamina_Regeneration_Level))
								* ((((entity instanceof LivingEntity _livEnt80 && _livEnt80.hasEffect(StellarcraftModMobEffects.EFFECTOF_ENERGY))
										? _livEnt80.getEffect(StellarcraftModMobEffects.EFFECTOF_ENERGY).getAmplifier()
										: 0) + 1)));
				_vars.markSyncDirty();
			}
		}
	}
}

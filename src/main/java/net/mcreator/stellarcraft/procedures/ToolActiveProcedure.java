/*
 * Reacts to a right-click with a main-hand item whose stellar_id is "ore_resonance" while the
 * offhand holds an item from the ore-resonance tag. The offhand ore picks a type name and a block
 * tag to search for. The main-hand item then gets a 6000-tick cooldown and 64 damage. A cube
 * around the position is scanned, and a glowing marker entity is spawned on each matching block,
 * using up one offhand item per marker. The cube's radius grows with two intelligence values from
 * the entity's player-variables attachment.
 */
package net.mcreator.stellarcraft.procedures;

import java.util.Locale;

import javax.annotation.Nullable;

import net.mcreator.stellarcraft.entity.BlockGlowingOreResonanceEntity;
import net.mcreator.stellarcraft.init.StellarcraftModEntities;
import net.mcreator.stellarcraft.network.StellarcraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class ToolActiveProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// The right-click event can fire once per hand. Only the one matching the entity's
		// used-item hand goes on, which keeps a single click from scanning twice.
		if (event.getHand() != event.getEntity().getUsedItemHand()) {
			return;
		}
		execute(event, event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getEntity());
	}

	/**
	 * Entry point without an event, for callers outside the event bus.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean found = false;
		String ore_type = "";
		String ore_group = "";
		double sx = 0;
		double sy = 0;
		double sz = 0;
		double radius = 0;
		Entity glowing_ore_summon = null;
		if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
				.getStringOr("stellar_id", "")).equals("ore_resonance")) {
			// An offhand item outside the tag ends the call here, with no cooldown and no damage.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("stellarcraft:star_upgrade/ore_resonance/ores")))) {
				// ore_type is stored on each marker, and ore_group names the block tag that is
				// scanned. Deepslate variants share their stone variant's group, and nether gold
				// ore and gilded blackstone both map to gold.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.COAL_ORE.asItem() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DEEPSLATE_COAL_ORE.asItem()) {
					ore_type = "coal";
					ore_group = "c:ores/coal";
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.COPPER_ORE.asItem() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DEEPSLATE_COPPER_ORE.asItem()) {
					ore_type = "copper";
					ore_group = "c:ores/copper";
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.IRON_ORE.asItem() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DEEPSLATE_IRON_ORE.asItem()) {
					ore_type = "iron";
					ore_group = "c:ores/iron";
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.GOLD_ORE.asItem() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DEEPSLATE_GOLD_ORE.asItem()) {
					ore_type = "gold";
					ore_group = "c:ores/gold";
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.REDSTONE_ORE.asItem() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DEEPSLATE_REDSTONE_ORE.asItem()) {
					ore_type = "redstone";
					ore_group = "c:ores/redstone";
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.LAPIS_ORE.asItem() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DEEPSLATE_LAPIS_ORE.asItem()) {
					ore_type = "lapiz";
					ore_group = "c:ores/lapis";
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DIAMOND_ORE.asItem() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DEEPSLATE_DIAMOND_ORE.asItem()) {
					ore_type = "diamond";
					ore_group = "c:ores/diamond";
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.EMERALD_ORE.asItem() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.DEEPSLATE_EMERALD_ORE.asItem()) {
					ore_type = "emerald";
					ore_group = "c:ores/emerald";
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.NETHER_GOLD_ORE.asItem() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.GILDED_BLACKSTONE.asItem()) {
					ore_type = "gold";
					ore_group = "c:ores/gold";
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.NETHER_QUARTZ_ORE.asItem()) {
					ore_type = "quarz";
					ore_group = "c:ores/quartz";
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Blocks.ANCIENT_DEBRIS.asItem()) {
					ore_type = "ancien_debris";
					ore_group = "c:ores/netherite_scrap";
				}
				// These run even if no ore branch above matched. 6000 ticks is five minutes at 20
				// ticks per second.
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY), 6000);
				// Damage is applied only on a server level.
				if (world instanceof ServerLevel _level)
					(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).hurtAndBreak(64, _level, null, _stkprov -> {
					});
				// For example, an intelligence level of 7 and a codex value of 4 give floor(11 /
				// 5) = 2, so the radius is 5. The floor keeps the radius whole, so (int)(radius *
				// 2) is exact.
				radius = 3
						+ Math.floor(((entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Upgrade_Player_Intelligence_Level
								+ (entity.getData(StellarcraftModVariables.PLAYER_VARIABLES)).Upgrade_KnowledgeCodex_Intelligence) / 5);
				// Each axis starts at +radius and takes 2 * radius steps down. With radius 3 the
				// offsets are 3 to -2, 216 blocks in all.
				sx = radius;
				for (int index0 = 0; index0 < (int) (radius * 2); index0++) {
					// The y offset resets for every x slice, and the z offset for every y row.
					sy = radius;
					for (int index1 = 0; index1 < (int) (radius * 2); index1++) {
						sz = radius;
						for (int index2 = 0; index2 < (int) (radius * 2); index2++) {
							// one ore from the offhand is used up per matching block
							if ((world.getBlockState(BlockPos.containing(x + sx, y + sy, z + sz))
									.is(BlockTags.create(ResourceLocation.parse(ore_group.toLowerCase(Locale.ENGLISH)))) && ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
											.getCount() >= 1))) {
								// An entity is spawned only on a server level. Elsewhere this is
								// null, yet the offhand still shrinks.
								glowing_ore_summon = world instanceof ServerLevel _level52
										? StellarcraftModEntities.BLOCK_GLOWING_ORE_RESONANCE.get().spawn(_level52, (BlockPos.containing(x + sx, y + sy, z + sz)), EntitySpawnReason.MOB_SUMMONED)
										: null;
								(entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
								// Setting both the current and previous-tick rotations to 0 stops
								// the marker from turning in from any spawn rotation.
								if (glowing_ore_summon != null) {
									glowing_ore_summon.setYRot(0);
									glowing_ore_summon.setXRot(0);
									glowing_ore_summon.setYBodyRot(glowing_ore_summon.getYRot());
									glowing_ore_summon.setYHeadRot(glowing_ore_summon.getYRot());
									glowing_ore_summon.yRotO = glowing_ore_summon.getYRot();
									glowing_ore_summon.xRotO = glowing_ore_summon.getXRot();
									if (glowing_ore_summon instanceof LivingEntity _entity) {
										_entity.yBodyRotO = _entity.getYRot();
										_entity.yHeadRotO = _entity.getYRot();
									}
									// The synced data field tells the marker which ore type it is
									// showing.
									if (glowing_ore_summon instanceof BlockGlowingOreResonanceEntity _datEntSetS)
										_datEntSetS.getEntityData().set(BlockGlowingOreResonanceEntity.DATA_ore_type, ore_type);
								}
							}
							// Each offset steps down by one block after its cell is checked.
							sz = sz - 1;
						}
						sy = sy - 1;
					}
					sx = sx - 1;
				}
			}
		}
	}
}

/*
 * Waits two queued ticks, then inspects slot 0 of the player's open mod menu. A pickaxe there
 * hands off to the pickaxe quest procedure, and anything else empties slots 6 to 10. The slot is
 * read when the queued work runs, not at call time.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.StellarcraftMod;
import net.mcreator.stellarcraft.init.StellarcraftModMenus;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class IssueLearningQuestForGUIProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		StellarcraftMod.queueServerWork(2, () -> {
			// Non-players and other menus read as an empty stack, which is no pickaxe, so they
			// fall to the else branch, where its own check skips them.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof StellarcraftModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.is(ItemTags.PICKAXES)) {
				IssueQuestPickaxeForGUIProcedure.execute(entity);
			} else {
				if (entity instanceof Player _player && _player.containerMenu instanceof StellarcraftModMenus.MenuAccessor _menu) {
					// Each of slots 6 to 10 receives an air stack, which leaves the slot empty.
					ItemStack _setstack6 = new ItemStack(Blocks.AIR).copy();
					_setstack6.setCount(1);
					_menu.getSlots().get(6).set(_setstack6);
					ItemStack _setstack7 = new ItemStack(Blocks.AIR).copy();
					_setstack7.setCount(1);
					_menu.getSlots().get(7).set(_setstack7);
					ItemStack _setstack8 = new ItemStack(Blocks.AIR).copy();
					_setstack8.setCount(1);
					_menu.getSlots().get(8).set(_setstack8);
					ItemStack _setstack9 = new ItemStack(Blocks.AIR).copy();
					_setstack9.setCount(1);
					_menu.getSlots().get(9).set(_setstack9);
					ItemStack _setstack10 = new ItemStack(Blocks.AIR).copy();
					_setstack10.setCount(1);
					_menu.getSlots().get(10).set(_setstack10);
					// broadcastChanges sends the changed slots to the client so its view clears as
					// well.
					_player.containerMenu.broadcastChanges();
				}
			}
		});
	}
}

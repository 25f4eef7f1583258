/*
 * Picks one of three ingredient lists at random and writes it into slots 6 to 10 of the player's
 * open mod menu, filling any slots the list does not use with air. Nothing changes unless the
 * entity is a player whose open container is a StellarcraftModMenus.MenuAccessor. Each branch sets
 * all five slots, so stacks from an earlier list cannot remain beside a new one. It then
 * broadcasts the menu's changes so the client shows the new stacks.
 */
package net.mcreator.stellarcraft.procedures;

import net.mcreator.stellarcraft.init.StellarcraftModMenus;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class IssueQuestPickaxeForGUIProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double random_quest = 0;
		// Mth.nextInt includes both bounds, so the value is 1, 2 or 3 with equal chance. It is
		// held in a double, so the branches below compare it with ==.
		random_quest = Mth.nextInt(RandomSource.create(), 1, 3);
		if (random_quest == 1) {
			// The pattern match supplies both the player and the slot accessor; if either check
			// fails, this branch does nothing.
			if (entity instanceof Player _player && _player.containerMenu instanceof StellarcraftModMenus.MenuAccessor _menu) {
				{
					ItemStack _setstack = new ItemStack(Blocks.STONE).copy();
					_setstack.setCount(13);
					_menu.getSlots().get(6).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Items.STICK).copy();
					_setstack.setCount(8);
					_menu.getSlots().get(7).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Blocks.OAK_PLANKS).copy();
					_setstack.setCount(18);
					_menu.getSlots().get(8).set(_setstack);
				}
				{
					// An air stack counts as empty whatever its count, so this clears slot 9
					// rather than placing an item.
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(9).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(10).set(_setstack);
				}
				// Sends the changed slots to the menu's listeners so the client view updates right
				// away.
				_player.containerMenu.broadcastChanges();
			}
		} else if (random_quest == 2) {
			// Second list: 23 iron ingots, 3 sticks, 46 stone and 8 coal, with slot 10 cleared.
			if (entity instanceof Player _player && _player.containerMenu instanceof StellarcraftModMenus.MenuAccessor _menu) {
				{
					ItemStack _setstack = new ItemStack(Items.IRON_INGOT).copy();
					_setstack.setCount(23);
					_menu.getSlots().get(6).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Items.STICK).copy();
					_setstack.setCount(3);
					_menu.getSlots().get(7).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Blocks.STONE).copy();
					_setstack.setCount(46);
					_menu.getSlots().get(8).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Items.COAL).copy();
					_setstack.setCount(8);
					_menu.getSlots().get(9).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(10).set(_setstack);
				}
				_player.containerMenu.broadcastChanges();
			}
		} else if (random_quest == 3) {
			// Third list: only 12 stone and 25 sticks, with slots 8 to 10 cleared.
			if (entity instanceof Player _player && _player.containerMenu instanceof StellarcraftModMenus.MenuAccessor _menu) {
				{
					ItemStack _setstack = new ItemStack(Blocks.STONE).copy();
					_setstack.setCount(12);
					_menu.getSlots().get(6).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Items.STICK).copy();
					_setstack.setCount(25);
					_menu.getSlots().get(7).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(8).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(9).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(10).set(_setstack);
				}
				_player.containerMenu.broadcastChanges();
			}
		} else {
			// The fallback clears all five slots.
			if (entity instanceof Player _player && _player.containerMenu instanceof StellarcraftModMenus.MenuAccessor _menu) {
				{
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(6).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(7).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(8).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(9).set(_setstack);
				}
				{
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_menu.getSlots().get(10).set(_setstack);
				}
				_player.containerMenu.broadcastChanges();
			}
		}
	}
}

// Stand-in for the game (Minecraft): a dropped item stack; falls, despawns after 6000 ticks, picked up on touch.
package net.minecraft.world.entity.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int age, pickupDelay;
	public int lifespan = 6000;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(level, x, y, z, stack, level.getRandom().nextDouble() * 0.2 - 0.1, 0.2, level.getRandom().nextDouble() * 0.2 - 0.1);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		setDeltaMovement(dx, dy, dz);
		setItem(stack);
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack s) {
		item = s;
	}

	public void setPickUpDelay(int d) {
		pickupDelay = d;
	}

	public int getAge() {
		return age;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.04;
	}

	/**
	 * Items never merge with nearby dropped stacks here, unlike the game.
	 */
	@Override
	public void tick() {
		super.tick();
		if (pickupDelay > 0 && pickupDelay != 32767)
			pickupDelay--;
		applyMovement(0.98);
		if (++age >= lifespan || item.isEmpty())
			discard();
	}

	@Override
	public void playerTouch(Player player) {
		if (pickupDelay > 0)
			return;
		// The event's result is ignored here; in NeoForge a Pre handler can block or force the
		// pickup.
		NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(player, this));
		int before = item.getCount();
		if (player.getInventory().add(item) || item.getCount() < before) {
			level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ITEM_PICKUP, player.getSoundSource(), 0.2f, 1f);
			if (item.isEmpty())
				discard();
		}
	}
}

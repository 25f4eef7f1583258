// Stand-in for the game (Minecraft): result of a use or interaction.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface InteractionResult {
	/**
	 * SUCCESS, SUCCESS_SERVER and CONSUME are equal records in this stub, unlike the game, where
	 * each carries a different swing source.
	 */
	Success SUCCESS = new Success(null);
	Success SUCCESS_SERVER = new Success(null);
	Success CONSUME = new Success(null);
	Fail FAIL = new Fail();
	Pass PASS = new Pass();
	TryEmptyHandInteraction TRY_WITH_EMPTY_HAND = new TryEmptyHandInteraction();

	default boolean consumesAction() {
		return false;
	}

	record Success(ItemStack heldItemTransformedTo) implements InteractionResult {
		public Success heldItemTransformedTo(ItemStack stack) {
			return new Success(stack);
		}

		@Override
		public boolean consumesAction() {
			return true;
		}
	}

	record Fail() implements InteractionResult {
	}

	record Pass() implements InteractionResult {
	}

	record TryEmptyHandInteraction() implements InteractionResult {
	}
}

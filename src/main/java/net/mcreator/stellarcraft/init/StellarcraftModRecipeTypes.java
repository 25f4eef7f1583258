/*
 * Registers the stellar table recipe type and its serializer, makes the server send recipes of
 * that type to clients on datapack sync, and keeps the client's received recipe map in a static
 * field. The recipes field is written only by the client receiver: set when recipes arrive and
 * reset to null on logout, so readers must handle null.
 */
package net.mcreator.stellarcraft.init;

import net.mcreator.stellarcraft.jei_recipes.StellarTableRecipeTypeRecipe;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeMap;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class StellarcraftModRecipeTypes {
	public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(BuiltInRegistries.RECIPE_TYPE, "stellarcraft");
	public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "stellarcraft");
	public static RecipeMap recipes = null;

	@SubscribeEvent
	public static void register(FMLConstructModEvent event) {
		// Looks up the mod's own event bus by id; Optional.get() throws if no container with that
		// id is loaded.
		IEventBus bus = ModList.get().getModContainerById("stellarcraft").get().getEventBus();
		// The queued work attaches both registers to the bus and then adds their entries, which
		// must all happen before the registry events fire.
		event.enqueueWork(() -> {
			RECIPE_TYPES.register(bus);
			SERIALIZERS.register(bus);
			RECIPE_TYPES.register("stellar_table_recipe_type", () -> StellarTableRecipeTypeRecipe.Type.INSTANCE);
			SERIALIZERS.register("stellar_table_recipe_type", () -> StellarTableRecipeTypeRecipe.Serializer.INSTANCE);
		});
	}

	@SubscribeEvent
	public static void syncRecipes(OnDatapackSyncEvent event) {
		// Sends recipes of this type to the players being synced, which is what later fills the
		// client map through RecipesReceivedEvent.
		event.sendRecipes(StellarTableRecipeTypeRecipe.Type.INSTANCE);
	}

	@EventBusSubscriber(Dist.CLIENT)
	public static class RecipeReceiver {
		@SubscribeEvent
		public static void receiveRecipes(RecipesReceivedEvent event) {
			recipes = event.getRecipeMap();
		}

		@SubscribeEvent
		public static void clearRecipes(ClientPlayerNetworkEvent.LoggingOut event) {
			recipes = null;
		}
	}
}

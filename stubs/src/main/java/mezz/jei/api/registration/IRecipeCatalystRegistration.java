// Stand-in for the game (JEI): registers the items that craft a recipe type.
package mezz.jei.api.registration;

public interface IRecipeCatalystRegistration {
}

// Stand-in for the game (JEI): the ingredients a recipe view is focused on.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}

// Stand-in for the game (JEI): the helpers handed to plugins.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
	IGuiHelper getGuiHelper();
}

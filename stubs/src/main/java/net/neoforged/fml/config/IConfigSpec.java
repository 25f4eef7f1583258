// Stand-in for the game (NeoForge): a config layout that takes its values from a loaded file.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
	boolean acceptConfig(CommentedConfig config);
}

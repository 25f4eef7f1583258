// Stand-in for the game (NeoForge): config layout built by push/pop/define; values come from the loaded TOML file.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
	private final List<ConfigValue<?>> values;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	@Override
	public boolean acceptConfig(CommentedConfig config) {
		boolean changed = false;
		for (ConfigValue<?> value : values) {
			Object read = value.convert(config.get(value.path));
			if (read == null) {
				config.set(value.path, value.defaultValue);
				changed = true;
			}
			if (value.comment != null)
				config.setComment(value.path, value.comment);
			value.loaded = read;
		}
		return changed;
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder push(String path) {
			currentPath.add(path);
			return this;
		}

		public Builder pop() {
			currentPath.remove(currentPath.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			List<String> full = new ArrayList<>(currentPath);
			full.add(path);
			ConfigValue<T> value = new ConfigValue<>(full, defaultValue, comment);
			comment = null;
			values.add(value);
			return value;
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(values);
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private Object loaded;

		ConfigValue(List<String> path, T defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
		}

		Object convert(Object read) {
			if (read instanceof Number n && defaultValue instanceof Double)
				return n.doubleValue();
			if (read instanceof Number n && defaultValue instanceof Integer && n.doubleValue() == n.intValue())
				return n.intValue();
			return defaultValue.getClass().isInstance(read) ? read : null;
		}

		/**
		 * Before any config is loaded this gives the default, while NeoForge throws.
		 */
		@SuppressWarnings("unchecked")
		public T get() {
			return loaded == null ? defaultValue : (T) loaded;
		}
	}
}

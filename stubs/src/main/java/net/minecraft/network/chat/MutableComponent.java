// Stand-in for the game (Minecraft): a text component that can be styled and appended to; translations resolve through Language.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	MutableComponent(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder(args == null ? text : translate());
		for (Component sibling : siblings)
			out.append(sibling.getString());
		return out.toString();
	}

	private String translate() {
		String format = Language.getInstance().getOrDefault(text);
		StringBuilder out = new StringBuilder();
		int next = 0;
		for (int i = 0; i < format.length(); i++) {
			char c = format.charAt(i);
			if (c != '%' || i + 1 >= format.length()) {
				out.append(c);
				continue;
			}
			int end = i + 1;
			while (end < format.length() && Character.isDigit(format.charAt(end)))
				end++;
			if (end >= format.length())
				return format;
			int index;
			if (end == i + 1 && format.charAt(end) == '%') {
				out.append('%');
				i = end;
				continue;
			} else if (end == i + 1 && format.charAt(end) == 's')
				index = next++;
			else if (end > i + 1 && format.startsWith("$s", end)) {
				index = Integer.parseInt(format.substring(i + 1, end)) - 1;
				end++;
			} else
				return format;
			if (index < 0 || index >= args.length)
				return format;
			out.append(args[index] instanceof Component component ? component.getString() : String.valueOf(args[index]));
			i = end;
		}
		return out.toString();
	}

	@Override
	public Style getStyle() {
		return style;
	}

	@Override
	public MutableComponent copy() {
		MutableComponent copy = new MutableComponent(text, args);
		copy.style = style;
		// Each sibling is copied here, while the game's copy shares them in a new list.
		for (Component sibling : siblings)
			copy.siblings.add(sibling.copy());
		return copy;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}

	public MutableComponent withStyle(ChatFormatting... formats) {
		for (ChatFormatting format : formats)
			style = style.applyFormat(format);
		return this;
	}

	public MutableComponent withStyle(UnaryOperator<Style> modifier) {
		style = modifier.apply(style);
		return this;
	}
}

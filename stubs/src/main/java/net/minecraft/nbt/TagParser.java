// Stand-in for the game (Minecraft): reads the SNBT text that Tag.toString() writes.
package net.minecraft.nbt;

public class TagParser {
	private final String s;
	private int i;

	private TagParser(String s) {
		this.s = s;
	}

	public static CompoundTag parseCompoundFully(String text) {
		TagParser p = new TagParser(text);
		Tag t = p.value();
		p.skip();
		if (!(t instanceof CompoundTag c) || p.i != text.length())
			throw new IllegalArgumentException("Invalid SNBT at " + p.i + ": " + text);
		return c;
	}

	private void skip() {
		while (i < s.length() && Character.isWhitespace(s.charAt(i)))
			i++;
	}

	private boolean eat(char c) {
		skip();
		if (i < s.length() && s.charAt(i) == c) {
			i++;
			return true;
		}
		return false;
	}

	private void expect(char c) {
		if (!eat(c))
			throw new IllegalArgumentException("Expected '" + c + "' at " + i + ": " + s);
	}

	private String word() {
		skip();
		if (i < s.length() && (s.charAt(i) == '"' || s.charAt(i) == '\'')) {
			char q = s.charAt(i++);
			StringBuilder sb = new StringBuilder();
			while (s.charAt(i) != q) {
				if (s.charAt(i) == '\\')
					i++;
				sb.append(s.charAt(i++));
			}
			i++;
			return sb.toString();
		}
		int start = i;
		while (i < s.length() && String.valueOf(s.charAt(i)).matches("[A-Za-z0-9._+-]"))
			i++;
		return s.substring(start, i);
	}

	private Tag value() {
		if (eat('{')) {
			CompoundTag c = new CompoundTag();
			if (!eat('}')) {
				do {
					String k = word();
					expect(':');
					c.put(k, value());
				} while (eat(','));
				expect('}');
			}
			return c;
		}
		// Typed array prefixes such as I; are not read here, though the game accepts them.
		if (eat('[')) {
			ListTag l = new ListTag();
			if (!eat(']')) {
				do
					l.add(value());
				while (eat(','));
				expect(']');
			}
			return l;
		}
		skip();
		boolean quoted = i < s.length() && (s.charAt(i) == '"' || s.charAt(i) == '\'');
		String w = word();
		if (quoted)
			return StringTag.valueOf(w);
		try {
			char last = w.isEmpty() ? ' ' : Character.toLowerCase(w.charAt(w.length() - 1));
			String n = w.substring(0, Math.max(0, w.length() - 1));
			switch (last) {
				case 'b': return ByteTag.valueOf(Byte.parseByte(n));
				case 's': return ShortTag.valueOf(Short.parseShort(n));
				case 'l': return LongTag.valueOf(Long.parseLong(n));
				case 'f': return FloatTag.valueOf(Float.parseFloat(n));
				case 'd': return DoubleTag.valueOf(Double.parseDouble(n));
				default: return w.contains(".") ? DoubleTag.valueOf(Double.parseDouble(w)) : IntTag.valueOf(Integer.parseInt(w));
			}
		} catch (NumberFormatException e) {
			return w.equals("true") || w.equals("false") ? ByteTag.valueOf(w.equals("true")) : StringTag.valueOf(w);
		}
	}
}

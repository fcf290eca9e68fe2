/*
 * Part of the ERP server stand-in (see ErpServer): a small JSON writer and reader for the
 * replies it sends and the JSON texts the app sends in form fields.
 */
package erpserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns maps, lists, strings, numbers, booleans and null into JSON text and back. The writer
 * recurses through the value: maps become objects with their keys turned into strings, any
 * Iterable becomes an array, Number and Boolean are written bare, and anything else is written as
 * its quoted toString(). parse runs one Reader cursor over the text, reading one value
 * recursively, and throws if anything but whitespace follows it.
 */
public final class Json {
	private Json() {
	}

	public static String write(Object value) {
		StringBuilder out = new StringBuilder();
		write(value, out);
		return out.toString();
	}

	private static void write(Object value, StringBuilder out) {
		if (value == null) {
			out.append("null");
		} else if (value instanceof Map) {
			out.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				if (!first) {
					out.append(',');
				}
				first = false;
				string(String.valueOf(e.getKey()), out);
				out.append(':');
				write(e.getValue(), out);
			}
			out.append('}');
		} else if (value instanceof Iterable) {
			out.append('[');
			boolean first = true;
			for (Object item : (Iterable<?>) value) {
				if (!first) {
					out.append(',');
				}
				first = false;
				write(item, out);
			}
			out.append(']');
		} else if (value instanceof Number || value instanceof Boolean) {
			out.append(value);
		} else {
			string(value.toString(), out);
		}
	}

	private static void string(String s, StringBuilder out) {
		out.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"': out.append("\\\""); break;
			case '\\': out.append("\\\\"); break;
			case '\n': out.append("\\n"); break;
			case '\r': out.append("\\r"); break;
			case '\t': out.append("\\t"); break;
			default:
				if (c < 0x20) {
					out.append(String.format("\\u%04x", (int) c));
				} else {
					out.append(c);
				}
			}
		}
		out.append('"');
	}

	/** Reads a JSON text into maps, lists, strings, numbers (as their text's Double or Long), booleans and null. */
	public static Object parse(String text) {
		Reader r = new Reader(text);
		Object v = r.value();
		r.space();
		if (r.pos != text.length()) {
			throw new IllegalArgumentException("trailing text at " + r.pos);
		}
		return v;
	}

	private static final class Reader {
		final String s;
		int pos;

		Reader(String s) {
			this.s = s;
		}

		void space() {
			while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
				pos++;
			}
		}

		Object value() {
			space();
			if (pos >= s.length()) {
				throw new IllegalArgumentException("unexpected end");
			}
			char c = s.charAt(pos);
			if (c == '{') {
				pos++;
				Map<String, Object> map = new LinkedHashMap<String, Object>();
				space();
				if (s.charAt(pos) == '}') {
					pos++;
					return map;
				}
				while (true) {
					space();
					String key = (String) value();
					space();
					expect(':');
					map.put(key, value());
					space();
					if (s.charAt(pos) == ',') {
						pos++;
					} else {
						expect('}');
						return map;
					}
				}
			}
			if (c == '[') {
				pos++;
				List<Object> list = new ArrayList<Object>();
				space();
				if (s.charAt(pos) == ']') {
					pos++;
					return list;
				}
				while (true) {
					list.add(value());
					space();
					if (s.charAt(pos) == ',') {
						pos++;
					} else {
						expect(']');
						return list;
					}
				}
			}
			if (c == '"') {
				pos++;
				StringBuilder b = new StringBuilder();
				while (s.charAt(pos) != '"') {
					char ch = s.charAt(pos++);
					if (ch == '\\') {
						char esc = s.charAt(pos++);
						switch (esc) {
						case 'n': b.append('\n'); break;
						case 'r': b.append('\r'); break;
						case 't': b.append('\t'); break;
						case 'b': b.append('\b'); break;
						case 'f': b.append('\f'); break;
						case 'u': b.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16)); pos += 4; break;
						default: b.append(esc);
						}
					} else {
						b.append(ch);
					}
				}
				pos++;
				return b.toString();
			}
			if (s.startsWith("true", pos)) {
				pos += 4;
				return Boolean.TRUE;
			}
			if (s.startsWith("false", pos)) {
				pos += 5;
				return Boolean.FALSE;
			}
			if (s.startsWith("null", pos)) {
				pos += 4;
				return null;
			}
			int start = pos;
			while (pos < s.length() && "+-0123456789.eE".indexOf(s.charAt(pos)) >= 0) {
				pos++;
			}
			String num = s.substring(start, pos);
			if (num.isEmpty()) {
				throw new IllegalArgumentException("unexpected '" + c + "' at " + start);
			}
			return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
		}

		void expect(char c) {
			if (pos >= s.length() || s.charAt(pos) != c) {
				throw new IllegalArgumentException("expected '" + c + "' at " + pos);
			}
			pos++;
		}
	}
}

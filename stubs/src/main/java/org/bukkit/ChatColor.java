// Stand-in for the Bukkit API: colour and format codes.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e');

	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == alt && CODES.indexOf(chars[i + 1]) >= 0) {
				// The code letter keeps its case here, while Bukkit lowercases it.
				chars[i] = COLOR_CHAR;
			}
		}
		return new String(chars);
	}
}

// Stand-in for the Bukkit API (org.bukkit.ChatColor): the 22 formatting codes and their text helpers.
package org.bukkit;

public enum ChatColor {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'),
    GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'),
    WHITE('f'), MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    public static final char COLOR_CHAR = '\u00a7';
    private static final String CODES = "0123456789abcdefklmnor";

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public char getChar() {
        return code;
    }

    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }

    private static boolean isCode(char c) {
        return CODES.indexOf(Character.toLowerCase(c)) >= 0;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] cs = text.toCharArray();
        for (int i = 0; i + 1 < cs.length; i++) {
            if (cs[i] == altColorChar && isCode(cs[i + 1])) {
                cs[i] = COLOR_CHAR;
                cs[i + 1] = Character.toLowerCase(cs[i + 1]);
            }
        }
        return new String(cs);
    }

    public static String stripColor(String input) {
        if (input == null) return null;
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == COLOR_CHAR && i + 1 < input.length() && isCode(input.charAt(i + 1))) {
                i++;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}

// Stand-in for the Bukkit API (org.bukkit.Color): an immutable RGB colour.
package org.bukkit;

public final class Color {
    public static final Color WHITE = fromRGB(255, 255, 255);
    public static final Color BLACK = fromRGB(0, 0, 0);
    public static final Color RED = fromRGB(255, 0, 0);
    public static final Color GREEN = fromRGB(0, 128, 0);
    public static final Color BLUE = fromRGB(0, 0, 255);

    private final int red, green, blue;

    private Color(int red, int green, int blue) {
        this.red = check(red, "red");
        this.green = check(green, "green");
        this.blue = check(blue, "blue");
    }

    private static int check(int v, String what) {
        if (v < 0 || v > 255) throw new IllegalArgumentException(what + " " + v + " is not between 0 and 255");
        return v;
    }

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    public static Color fromBGR(int blue, int green, int red) {
        return new Color(red, green, blue);
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Color)) return false;
        Color c = (Color) o;
        return red == c.red && green == c.green && blue == c.blue;
    }

    @Override
    public int hashCode() {
        return (red << 16) | (green << 8) | blue;
    }

    @Override
    public String toString() {
        // Gives red,green,blue such as 255,0,0, whereas Bukkit's Color prints a hexadecimal RGB
        // form.
        return red + "," + green + "," + blue;
    }
}

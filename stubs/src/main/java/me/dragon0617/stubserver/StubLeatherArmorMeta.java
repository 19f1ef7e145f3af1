// Stand-in for the Minecraft server: item meta of leather armour (dye colour, default leather brown).
package me.dragon0617.stubserver;

import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class StubLeatherArmorMeta extends StubItemMeta implements LeatherArmorMeta {
    static final Color DEFAULT = Color.fromRGB(160, 101, 64);
    private Color color = DEFAULT;

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color == null ? DEFAULT : color;
    }

    @Override
    public StubLeatherArmorMeta clone() {
        return (StubLeatherArmorMeta) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && color.equals(((StubLeatherArmorMeta) o).color);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + color.hashCode();
    }
}

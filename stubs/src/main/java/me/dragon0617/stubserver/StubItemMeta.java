// Stand-in for the Minecraft server: item meta (display name and lore) and the factory picking the meta kind by material.
package me.dragon0617.stubserver;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class StubItemMeta implements ItemMeta {
    private String displayName;
    private List<String> lore;

    public static ItemMeta forMaterial(Material m) {
        if (m == Material.SKULL_ITEM) return new StubSkullMeta();
        if (m == Material.FIREWORK) return new StubFireworkMeta();
        if (m.name().startsWith("LEATHER_")) return new StubLeatherArmorMeta();
        return new StubItemMeta();
    }

    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<String>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<String>(lore);
    }

    @Override
    public StubItemMeta clone() {
        try {
            StubItemMeta copy = (StubItemMeta) super.clone();
            copy.lore = getLore();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        StubItemMeta m = (StubItemMeta) o;
        return eq(displayName, m.displayName) && eq(hasLore() ? lore : null, m.hasLore() ? m.lore : null);
    }

    @Override
    public int hashCode() {
        return (displayName == null ? 0 : displayName.hashCode()) * 31 + (hasLore() ? lore.hashCode() : 0);
    }

    static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}

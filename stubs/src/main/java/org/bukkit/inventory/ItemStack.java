// Stand-in for the Bukkit API (org.bukkit.inventory.ItemStack): material, amount, durability and an item meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import me.dragon0617.stubserver.StubItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        if (type == null) throw new IllegalArgumentException("material is null");
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public ItemStack(int typeId) {
        // An id with no material throws here, while Bukkit keeps any id without checking it.
        this(byId(typeId));
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        if (stack.meta != null) meta = stack.meta.clone();
    }

    private static Material byId(int id) {
        Material m = Material.getMaterial(id);
        if (m == null) throw new IllegalArgumentException("no material with id " + id);
        return m;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** A copy: changes show only after setItemMeta. Null for AIR. */
    public ItemMeta getItemMeta() {
        if (meta != null) return meta.clone();
        return type == Material.AIR ? null : StubItemMeta.forMaterial(type);
    }

    /**
     * This always keeps the meta and returns true, while Bukkit returns false for a meta that does
     * not fit the material.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemStack)) return false;
        ItemStack s = (ItemStack) o;
        if (type != s.type || amount != s.amount || durability != s.durability) return false;
        ItemMeta a = getItemMeta(), b = s.getItemMeta();
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        ItemMeta m = getItemMeta();
        return ((type.hashCode() * 31 + amount) * 31 + durability) * 31 + (m == null ? 0 : m.hashCode());
    }

    @Override
    public String toString() {
        return "ItemStack{" + me.dragon0617.stubserver.Describe.item(this) + "}";
    }
}

package me.dragon0617.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Item, colour and firework helpers shared by the menus and listeners.
 */
public class ItemUtil {

    /**
     * Turn & colour codes into the server's colour codes
     * @param s the text
     * @return the coloured text
     */
    public static String format(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    /**
     * Make an item with a display name and lore
     * @param m the material
     * @param name the display name
     * @param lore the lore lines, none when null or empty
     * @return the item
     */
    public static ItemStack makeItem(Material m, String name, String... lore) {
        ItemStack item = new ItemStack(m);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        if (lore != null && lore.length > 0) {
            meta.setLore(Arrays.asList(lore));
        }
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Make a player head
     * @param owner the head's owner
     * @param name the display name
     * @param lore1 the first lore line or null
     * @param lore2 the second lore line or null
     * @return the head
     */
    public static ItemStack makeSkull(String owner, String name, String lore1, String lore2) {
        ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setOwner(owner);
        meta.setDisplayName(name);
        List<String> lore = new ArrayList<String>();
        if (lore1 != null) lore.add(lore1);
        if (lore2 != null) lore.add(lore2);
        if (!lore.isEmpty()) meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Make a stack of an item with a display name
     * @param m the material
     * @param amount the amount
     * @param name the display name
     * @return the stack
     */
    public static ItemStack giveAmount(Material m, int amount, String name) {
        ItemStack item = makeItem(m, name);
        item.setAmount(amount);
        return item;
    }

    /**
     * Check if the item has a display name
     * @param item the item
     * @return false for null, air, or an item without meta or display name
     */
    public static boolean containsDisplayName(ItemStack item) {
        return item != null && item.getType() != Material.AIR && item.hasItemMeta() && item.getItemMeta().hasDisplayName();
    }

    /**
     * Take one of the item in the player's hand
     * @param p the player
     */
    public static void removeItem(Player p) {
        ItemStack item = p.getItemInHand();
        if (item.getAmount() > 1) {
            item.setAmount(item.getAmount() - 1);
        } else {
            p.setItemInHand(null);
        }
    }

    /**
     * Spawn a firework with one effect
     * @param l the location
     * @param flicker whether it flickers
     * @param trail whether it has a trail
     * @param color the colour
     */
    public static void spawnFireWork(Location l, boolean flicker, boolean trail, Color color) {
        Firework fw = l.getWorld().spawn(l, Firework.class);
        FireworkMeta meta = fw.getFireworkMeta();
        meta.addEffect(FireworkEffect.builder().with(FireworkEffect.Type.BALL).withColor(color).flicker(flicker).trail(trail).build());
        meta.setPower(1);
        fw.setFireworkMeta(meta);
    }
}

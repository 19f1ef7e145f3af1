// Stand-in for the Minecraft server: renders an item as the ITEM text of the console output.
package me.dragon0617.stubserver;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Describe {
    /** `MATERIAL[:DUR][ xN][ "NAME"][ colour r,g,b]`, or `empty` for null or AIR. */
    public static String item(ItemStack it) {
        if (it == null || it.getType() == Material.AIR) return "empty";
        StringBuilder sb = new StringBuilder(it.getType().name());
        if (it.getDurability() != 0) sb.append(':').append(it.getDurability());
        if (it.getAmount() != 1) sb.append(" x").append(it.getAmount());
        if (it.hasItemMeta()) {
            ItemMeta meta = it.getItemMeta();
            if (meta.hasDisplayName()) sb.append(" \"").append(ChatColor.stripColor(meta.getDisplayName())).append('"');
            if (meta instanceof LeatherArmorMeta && ((LeatherArmorMeta) meta).getColor() != null) {
                sb.append(" colour ").append(((LeatherArmorMeta) meta).getColor());
            }
        }
        return sb.toString();
    }
}

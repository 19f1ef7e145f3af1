/*
 * Puts a TNT block on the player's head as a helmet, labelled with a colored TNT Hat name. This
 * happens when a player with fancyhub.tnt clicks an item named "TNT Hat", with colors stripped and
 * case ignored. A sound then plays and the inventory closes.
 */
package me.dragon0617.hats;

import me.dragon0617.utils.ItemUtil;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class TNT implements Listener {

    @EventHandler
    public void onTNT(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player))
            return;

        Player p = (Player) e.getWhoClicked();

        if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
            // Colors are stripped with the BungeeCord chat API's ChatColor, not the Bukkit one.
            String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());

            if (item.equalsIgnoreCase("TNT Hat")) {
                if (p.hasPermission("fancyhub.tnt")) {
                    p.getInventory().setHelmet(ItemUtil.makeItem(Material.TNT, ItemUtil.format("&4&lT&7&lN&7&lT &c&lHat"), null));
                    p.playSound(p.getLocation(),  Sound.SUCCESSFUL_HIT, 1, 1);
                    p.closeInventory();
                }
            }
        }
    }
}

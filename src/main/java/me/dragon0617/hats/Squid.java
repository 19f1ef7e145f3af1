/*
 * Equips a Squid skull helmet when a player with the fancyhub.squid permission clicks an item
 * whose color-stripped name equals ItemUtil.format("Squid"), ignoring case. It then plays a
 * confirmation sound and closes the inventory.
 */
package me.dragon0617.hats;

import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Squid implements Listener {
    @EventHandler
    public void onSquid(InventoryClickEvent e){
        if (!(e.getWhoClicked() instanceof Player))
            return;

        Player p = (Player) e.getWhoClicked();

        if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
            // Color codes are stripped so the comparison below sees plain text, and
            // equalsIgnoreCase also accepts case variants such as "SQUID".
            String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());

            if (item.equalsIgnoreCase(ItemUtil.format("Squid"))) {
                if (p.hasPermission("fancyhub.squid")) {
                    p.getInventory().setHelmet(ItemUtil.makeSkull("Squid", ItemUtil.format("&b&lSquid"), null, null));
                    p.playSound(p.getLocation(),  Sound.SUCCESSFUL_HIT, 1, 1);
                    p.closeInventory();
                }
            }
        }

    }
}

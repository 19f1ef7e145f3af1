/*
 * Equips an Endermen skull helmet when a player with the fancyhub.enderman permission clicks an
 * item whose color-stripped name equals ItemUtil.format("Endermen"), ignoring case. It then plays
 * a confirmation sound and closes the inventory.
 */
package me.dragon0617.hats;

import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Enderman implements Listener {

    @EventHandler
    public void onEnderman(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player))
            return;

        Player p = (Player) e.getWhoClicked();

        // Items that fail ItemUtil.containsDisplayName are skipped before their meta's display
        // name is read.
        if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
            String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());

            if (item.equalsIgnoreCase(ItemUtil.format("Endermen"))) {
                // Without this permission, the click does nothing in this handler.
                if (p.hasPermission("fancyhub.enderman")) {
                    p.getInventory().setHelmet(ItemUtil.makeSkull("Endermen", ItemUtil.format("&d&lEndermen"), null, null));
                    p.playSound(p.getLocation(),  Sound.SUCCESSFUL_HIT, 1, 1);
                    p.closeInventory();
                }
            }
        }
    }
}

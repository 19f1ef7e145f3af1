/*
 * When a player with fancyhub.notch clicks an item whose stripped name is "Notch", gives them a
 * head owned by the name Notch, labelled in red bold. It then plays a hit sound and closes the
 * inventory.
 */
package me.dragon0617.hats;

import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Notch implements Listener {

	@EventHandler
	public void onNotch(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player))
			return;

		Player p = (Player) e.getWhoClicked();

		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());

			if (item.equalsIgnoreCase("Notch")) {
				if (p.hasPermission("fancyhub.notch")) {
					// Passing two nulls to makeSkull leaves the head without lore.
					p.getInventory().setHelmet(ItemUtil.makeSkull("Notch", ItemUtil.format("&c&lNotch"), null, null));
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					p.closeInventory();
				}
			}
		}
	}
}

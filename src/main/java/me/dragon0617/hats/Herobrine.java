/*
 * Puts a player head owned by the name Herobrine, labelled in gold bold, on the head of a player
 * with fancyhub.herobrine who clicks an item whose stripped name is "Herobrine". It then plays a
 * hit sound and closes the inventory.
 */
package me.dragon0617.hats;

import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Herobrine implements Listener {

	@EventHandler
	public void onHerobrine(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player))
			return;

		Player p = (Player) e.getWhoClicked();

		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());

			if (item.equalsIgnoreCase("Herobrine")) {
				if (p.hasPermission("fancyhub.herobrine")) {
					// Both lore lines are null, so makeSkull sets no lore on the head.
					p.getInventory().setHelmet(ItemUtil.makeSkull("Herobrine", ItemUtil.format("&6&lHerobrine"), null, null));
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					p.closeInventory();
				}
			}
		}
	}
}

/*
 * Equips a Dread Lord skull helmet when a player with the fancyhub.dreadlord permission clicks an
 * inventory item whose color-stripped display name matches "Dread Lord", ignoring case. It then
 * plays a sound and closes the inventory.
 */
package me.dragon0617.hats;

import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class DreadLord implements Listener {

	@EventHandler
	public void onDreadLord(InventoryClickEvent e) {
		// Only players can wear the helmet, so any other clicker is ignored.
		if (!(e.getWhoClicked() instanceof Player))
			return;

		Player p = (Player) e.getWhoClicked();

		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());

			if (item.equalsIgnoreCase("Dread Lord")) {
				if (p.hasPermission("fancyhub.dreadlord")) {
					p.getInventory().setHelmet(ItemUtil.makeSkull("SamplePlayer01", ItemUtil.format("&7&lDread Lord"), null, null));
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					p.closeInventory();
				}
			}
		}
	}
}

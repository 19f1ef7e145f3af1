/*
 * Cancels the clicking player's aura through ParticleUtil.cancel after a hit sound and closing the
 * inventory. The full coloured name must match, with case ignored.
 */
package me.dragon0617.particles;

import me.dragon0617.utils.ItemUtil;
import me.dragon0617.utils.ParticleUtil;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class CancelParticle implements Listener {

	@EventHandler
	public void onCancelParticle(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			// The "Remove Aura" button of the particle menu stops the running aura.
			if (item.equalsIgnoreCase(ItemUtil.format("&c&lRemove Aura"))) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());
			}
		}
	}
}

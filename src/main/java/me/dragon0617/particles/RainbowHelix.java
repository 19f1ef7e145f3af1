/*
 * Runs a helix effect through ParticleUtil.playHelix for a player who clicks the Rainbow Helix
 * item while holding the fancyhub.rainbowhelix permission. The task stored for the player's UUID
 * is cancelled first, and the new task id is stored afterwards.
 */
package me.dragon0617.particles;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.ItemUtil;
import me.dragon0617.utils.ParticleUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class RainbowHelix implements Listener {

	@EventHandler
	public void onRainbowHelix(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			// Colour codes are stripped from the display name first, so it is matched against an
			// uncoloured name.
			String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
			if (item.equalsIgnoreCase(ItemUtil.format("Rainbow Helix")) && p.hasPermission("fancyhub.rainbowhelix")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());

				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					double phi = 0;
					@Override
					public void run() {
						// phi grows by pi/8 every 3 ticks, completing a full turn every 16 runs,
						// or 48 ticks. It is never reset.
						phi = phi + Math.PI/8;
						ParticleUtil.playHelix(p.getLocation(), phi, 1);
					}
				}, 0L, 3L);
				ParticleUtil.set(p.getUniqueId(), task);
				
			}
		}
		
	}
	
}

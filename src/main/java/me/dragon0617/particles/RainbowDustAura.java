/*
 * Surrounds a player with coloured dust particles after they click the Rainbow Dust Aura item
 * while holding fancyhub.rainbowdustaura. The player's earlier task is cancelled by UUID through
 * ParticleUtil, then the new repeating task is scheduled and its id stored under the same UUID.
 */
package me.dragon0617.particles;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.ItemUtil;
import me.dragon0617.utils.ParticleUtil;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class RainbowDustAura implements Listener {
	
	@EventHandler
	public void onRainbowDust(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			// The name is compared ignoring case, and the permission must also be held.
			if (item.equalsIgnoreCase(ItemUtil.format("&aRainbow Dust Aura")) && p.hasPermission("fancyhub.rainbowdustaura")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());
				// The Bukkit scheduler raises the period of 0 to 1, so this effect runs every
				// tick.
				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					@Override
					public void run() {
						ParticleUtil.playParticle(p.getLocation(), Effect.COLOURED_DUST, 0.7f, 0.7f, 0.7f, 1, 4, 255);
					}
				}, 0L, 0L);
				ParticleUtil.set(p.getUniqueId(), task);
			}
		}
	}
}

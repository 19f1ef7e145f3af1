/*
 * Surrounds a player with note particles after they click the Rainbow Notes Aura item while
 * holding fancyhub.rainbownotesaura. Before the repeating task is scheduled, the earlier task
 * stored for the player's UUID is cancelled through ParticleUtil, and the new id is then stored
 * under the same UUID.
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

public class RainbowNotesAura implements Listener {
	
	@EventHandler
	public void onRainbowNotesAura(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			// The name match ignores case, and the permission check runs only when the name
			// matches.
			if (item.equalsIgnoreCase(ItemUtil.format("&aRainbow Notes Aura")) && p.hasPermission("fancyhub.rainbownotesaura")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());
				// The Bukkit scheduler treats a period of 0 as 1, so the effect runs every tick.
				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					@Override
					public void run() {
						ParticleUtil.playParticle(p.getLocation(), Effect.NOTE, 0.7f, 0.7f, 0.7f, 1, 4, 255);
					}
				}, 0L, 0L);
				ParticleUtil.set(p.getUniqueId(), task);
			}
		}
	}
}

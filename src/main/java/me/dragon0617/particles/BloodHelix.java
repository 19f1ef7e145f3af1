/*
 * Clicking "Blood Helix" with fancyhub.bloodhelix first cancels the player's current aura through
 * ParticleUtil. It then schedules a helix at the player every 3 ticks and stores the task id, so
 * that the next aura or Remove Aura can stop it.
 */
package me.dragon0617.particles;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.ItemUtil;
import me.dragon0617.utils.ParticleUtil;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class BloodHelix implements Listener {

	@EventHandler
	public void onBloodHelix(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			// The colour codes stay in the comparison and only case is ignored, so a differently
			// coloured "Blood Helix" does not match.
			if (item.equalsIgnoreCase(ItemUtil.format("&4Blood Helix")) && p.hasPermission("fancyhub.bloodhelix")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());

				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					double phi = 0;
					@Override
					public void run() {
						// Adding π/8 on each run gives 16 runs, or 48 ticks, for one full turn.
						phi = phi + Math.PI/8;
						ParticleUtil.playHelix(p.getLocation(), phi, 0);
					}
				}, 0L, 3L);
				ParticleUtil.set(p.getUniqueId(), task);
			}
		}
	}
}

/*
 * Surrounds a player with flame particles after they click the Flame Aura menu item while holding
 * fancyhub.flameaura. The player's earlier task, looked up by UUID, is cancelled through
 * ParticleUtil before scheduling, and the new task's id is stored afterwards.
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

public class FlameAura implements Listener {
	
	@EventHandler
	public void onFlameAura(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			// Both conditions must hold: the display name must match, ignoring case, and the
			// player must have the permission.
			if (item.equalsIgnoreCase(ItemUtil.format("&6Flame Aura")) && p.hasPermission("fancyhub.flameaura")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());
				// The Bukkit scheduler runs a period of 0 as 1, so this runs every tick.
				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					@Override
					public void run() {
						ParticleUtil.playParticle(p.getLocation(), Effect.FLAME, 0.7f, 0.7f, 0.7f, 0, 3, 255);
					}
				}, 0L, 0L);
				ParticleUtil.set(p.getUniqueId(), task);
			}
		}
	}
}

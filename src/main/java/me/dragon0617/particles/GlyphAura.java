/*
 * Surrounds a player with flying glyph particles after they click the Glyph Aura item while
 * holding fancyhub.glyphaura. Before scheduling, the task stored under the player's UUID is
 * cancelled through ParticleUtil, and the new task id then replaces it.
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

public class GlyphAura implements Listener {
	
	@EventHandler
	public void onGlyphAura(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if (ItemUtil.containsDisplayName(e.getCurrentItem())) {
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			// The name is compared ignoring case, and the permission check runs only if the name
			// matches.
			if (item.equalsIgnoreCase(ItemUtil.format("&7Glyph Aura")) && p.hasPermission("fancyhub.glyphaura")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());
				// A period of 0 is raised to 1 by the Bukkit scheduler, so this runs every tick.
				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					@Override
					public void run() {
						ParticleUtil.playParticle(p.getLocation(), Effect.FLYING_GLYPH, 0.7f, 0.7f, 0.7f, 0, 8, 255);
					}
				}, 0L, 0L);
				ParticleUtil.set(p.getUniqueId(), task);
			}
		}
	}
}

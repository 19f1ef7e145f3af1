package me.dragon0617.particles;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.ItemUtil;
import me.dragon0617.utils.ParticleUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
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
			// Colour codes are stripped here, so "Rainbow Helix" in any colour matches, unlike the
			// other auras.
			String item = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
			if (item.equalsIgnoreCase(ItemUtil.format("Rainbow Helix")) && p.hasPermission("fancyhub.rainbowhelix")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());

				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					double phi = 0;
					@Override
					public void run() {
						phi = phi + Math.PI/8;
						Location loc = p.getLocation();
						// two opposite strands narrowing towards the top, rotated by phi each run
						for(double t = 0; t <= 2*Math.PI; t = t + Math.PI/16){
							for(double i = 0; i <= 1; i = i + 1){
								// Radius 0.2 × (2π − t) shrinks from about 1.26 blocks at t = 0 to
								// 0 at the top.
								double x = 0.4*(2*Math.PI-t)*0.5*Math.cos(t + phi + i*Math.PI);
								double y = 0.5*t;
								double z = 0.4*(2*Math.PI-t)*0.5*Math.sin(t + phi + i*Math.PI);
								loc.add(x,y,z);

								ParticleUtil.playParticle(loc, Effect.COLOURED_DUST, 0, 0, 0, 1, 2, 287);
								// The same loc is reused for every point, so this undo is needed
								// to keep each offset relative to the feet.
								loc.subtract(x,y,z);

							}
						}

					}
				}, 0L, 3L);
				ParticleUtil.set(p.getUniqueId(), task);
				
			}
		}
		
	}
	
}

package me.dragon0617.particles;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.ItemUtil;
import me.dragon0617.utils.ParticleUtil;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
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
			if (item.equalsIgnoreCase(ItemUtil.format("&4Blood Helix")) && p.hasPermission("fancyhub.bloodhelix")) {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.closeInventory();
				ParticleUtil.cancel(p.getUniqueId());

				int task = Bukkit.getScheduler().scheduleSyncRepeatingTask(FancyHub.pl, new BukkitRunnable() {
					double phi = 0;
					@Override
					public void run() {
						phi = phi + Math.PI/8;
						Location loc = p.getLocation();
						// the same two strands as the rainbow helix; speed 0 keeps the dust red
						for(double t = 0; t <= 2*Math.PI; t = t + Math.PI/16){
							for(double i = 0; i <= 1; i = i + 1){
								double x = 0.4*(2*Math.PI-t)*0.5*Math.cos(t + phi + i*Math.PI);
								double y = 0.5*t;
								double z = 0.4*(2*Math.PI-t)*0.5*Math.sin(t + phi + i*Math.PI);
								loc.add(x,y,z);
								ParticleUtil.playParticle(loc, Effect.COLOURED_DUST, 0, 0, 0, 0, 2, 287);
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

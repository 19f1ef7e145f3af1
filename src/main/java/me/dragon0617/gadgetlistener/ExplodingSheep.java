/*
 * Spawns a sheep named BOMB at a player who right-clicks with the Exploding Sheep Gadget and
 * removes the item. A task then flashes the sheep's wool colour, removes the sheep and creates a
 * power-2 explosion where it stood. The gadget is then locked for 25 seconds, and a player still
 * on cooldown only gets the remaining seconds and a refusal sound.
 */
package me.dragon0617.gadgetlistener;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class ExplodingSheep implements Listener{
	@EventHandler
	public void onExplosiveSheep(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (p.getItemInHand().hasItemMeta() == false || p.getItemInHand().getItemMeta().hasDisplayName() == false) {
			return;
		}
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&4Exploding Sheep Gadget"))) {
				if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getType() != Material.AIR && p.getItemInHand() != null){
					if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
						long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)&7You have " +remainingTime/1000 +" seconds"));
						if(remainingTime >= 0){
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
					}else{
						ItemUtil.removeItem(p);
						final Sheep sheep = p.getWorld().spawn(p.getLocation(), Sheep.class);
						sheep.setCustomName(ItemUtil.format("&cBOMB"));
						sheep.setCustomNameVisible(true);
						p.playSound(p.getLocation(), Sound.SHEEP_IDLE, 10, 29);
						// The task runs with no delay and a period of 5 ticks, so run n comes
						// about 5(n-1) ticks after the click. The sheep turns gray at tick 20, red
						// at tick 45 and gray again at tick 70, and it explodes at tick 95, just
						// under five seconds at 20 ticks per second.
						new BukkitRunnable() {
							int i = 0;
							public void run() {
								i++;
								if (i == 5) {
									sheep.setColor(DyeColor.GRAY);
								}
								if (i == 10) {
									sheep.setColor(DyeColor.RED);
								}
								if (i == 15) {
									sheep.setColor(DyeColor.GRAY);
								}
								if (i == 20) {
									sheep.remove();
									// The explosion uses the sheep's last location, read after
									// remove(), with power 2.
									sheep.getLocation().getWorld().createExplosion(sheep.getLocation(), 2);
									cancel();
								}
							}
						}.runTaskTimer(FancyHub.pl, 0L, 5L);
						CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + 25000);
					}
				}
			}
		}
	}
}

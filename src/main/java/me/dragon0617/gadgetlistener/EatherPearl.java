/*
 * Turns a right-click with the Eather Pearl Gadget into a ride. The held item is removed and an
 * ender pearl is launched with the player as its passenger, thrown along the look direction scaled
 * by 1.7. A repeating task watches the pearl until it ends the ride, fires a black firework at the
 * player and stops. A 6-second cooldown follows, and a player still cooling down only gets the
 * remaining seconds.
 */
package me.dragon0617.gadgetlistener;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class EatherPearl implements Listener{
	@EventHandler
	public void onEatherPearl(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (p.getItemInHand().hasItemMeta() == false || p.getItemInHand().getItemMeta().hasDisplayName() == false) {
			return;
		}
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&2Eather Pearl Gadget"))) {
				if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getType() != Material.AIR && p.getItemInHand() != null){
					if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
						long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)&7You have " +remainingTime/1000 +" seconds"));
					}else{
						ItemUtil.removeItem(p);
						// The pearl is kept in a final variable so the repeating task below can
						// poll it after this handler returns.
						final EnderPearl enderPearl = p.launchProjectile(EnderPearl.class);
						enderPearl.setPassenger(p);
						enderPearl.setVelocity(p.getLocation().getDirection().multiply(1.7));
						enderPearl.getLocation().add(0.5, 5, 0.5);
						new BukkitRunnable() {
							public void run() {
								// Any one of these conditions ends the ride, so the task stops
								// whether the pearl lands or disappears some other way.
								if(enderPearl.isOnGround() || enderPearl.isDead() || enderPearl.isValid() == false){
									// The passenger is cleared before the pearl is removed, so the
									// player is set down first.
									enderPearl.setPassenger(null);
									enderPearl.remove();
									ItemUtil.spawnFireWork(p.getLocation(), true, true, Color.BLACK);
									cancel();
								}
							}
						}.runTaskTimer(FancyHub.pl, 0L, 0L);
						CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + 6000);
					}
				}
			}
		}
	}
}

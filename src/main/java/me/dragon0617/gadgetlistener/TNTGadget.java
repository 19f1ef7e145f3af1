/*
 * A right-click with the TNT launcher either reports how much cooldown is left, or uses up one
 * item, fires the TNT and stores the cooldown end time in CoolDownManager under the player's UUID.
 */
package me.dragon0617.gadgetlistener;

import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Launches a primed TNT along the player's look; 8-second cooldown.
 */
public class TNTGadget implements Listener {
	@EventHandler
	public void onTNTGadget(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// An item without meta or a display name returns here, before the name is read below.
		if (p.getItemInHand().hasItemMeta() == false || p.getItemInHand().getItemMeta().hasDisplayName() == false) {
			return;
		}
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&4T&7N&4T &7Launcher Gadget"))) {
				if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getType() != Material.AIR && p.getItemInHand() != null){
					if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
						// The map holds an end time in milliseconds, and integer division rounds
						// the message down, so 7999 ms left reads as 7 seconds.
						long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)&7You have " +remainingTime/1000 +" seconds"));
						if(remainingTime >= 0){
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
					}else{
						ItemUtil.removeItem(p);
						TNTPrimed tnt = p.getWorld().spawn(p.getEyeLocation(), TNTPrimed.class);
						// The look direction is a unit vector, so doubling it gives a starting
						// speed of 2 blocks per tick.
						tnt.setVelocity(p.getLocation().getDirection().multiply(2));
						// The fuse lasts 40 ticks, which is two seconds at the normal 20 ticks per
						// second.
						tnt.setFuseTicks(40);
						p.playSound(p.getLocation(), Sound.FIREWORK_LAUNCH, 1, 1);
						// The end time is now plus 8000 ms, and the branch above compares against
						// it.
						CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + 8000);
					}
				}
			}
		}
	}
}

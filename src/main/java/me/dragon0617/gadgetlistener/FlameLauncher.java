/*
 * Handles right-clicks with the flame launcher gadget. It checks the held item's display name and
 * the player's cooldown, then steps along the player's line of sight. At each step it shows lava
 * particles to every online player and sets nearby living entities other than the user on fire.
 * Every gadget here reads and writes the same CoolDownManager entry, keyed by the player's UUID,
 * so a cooldown set by one gadget is the one the others check.
 */
package me.dragon0617.gadgetlistener;

import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class FlameLauncher implements Listener {
	
	@EventHandler
	public void onFlameLauncher(PlayerInteractEvent e) {
			Player p = e.getPlayer();
			// Items without meta or a display name leave before the action is checked, so plain
			// items never reach the name comparison.
			if(!p.getItemInHand().hasItemMeta()) return;
			if(!p.getItemInHand().getItemMeta().hasDisplayName()) return;
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
				// The display name must equal the formatted "&6Flame Launcher Gadget" exactly, so
				// a different colour prefix or wording skips the gadget.
				if(p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&6" + "Flame Launcher" + " Gadget"))) {
					if (!p.getItemInHand().hasItemMeta()) {
						return;
					}
					if ((p.getItemInHand() == null) || (p.getItemInHand().getType() == Material.AIR)) {
						return;
					}
					if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
						// Integer division by 1000 truncates the remaining milliseconds, so 4,700
						// ms shows as 4 seconds.
						long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)" + "&7You have " + remainingTime / 1000L + " seconds"));
						if (remainingTime >= 0) {
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
					} else {
						ItemUtil.removeItem(p);
						// The clone keeps the player's yaw and pitch, which getDirection turns
						// into the aim vector, and normalising to length one makes count a
						// distance in blocks.
						Location loc = p.getLocation().clone().add(0,1.2,0);
						Vector dir = loc.getDirection().normalize();
						// The offset is taken back after each step, so each point lies count blocks
						// along dir from the start, 0.5 apart.
						for(double count = 0; count <= 15; count += 0.5) {
							double x = dir.getX() * count;
							double y = dir.getY() * count;
							double z = dir.getZ() * count;
							loc.add(x, y, z);

							// Yellow flowers let the flame pass, but any other non-air block ends
							// the beam at that point.
							if (loc.getBlock().getType() != Material.AIR && loc.getBlock().getType() != Material.YELLOW_FLOWER) {
								break;
							}
							for(Player all : Bukkit.getOnlinePlayers()){
								// The Spigot arguments give 20 particles with no spread or speed,
								// sent within a 244-block radius.
								all.spigot().playEffect(loc,Effect.LAVA_POP,0,0,0,0,0,0,20, 244);
							}
							// Only entities in the chunk holding the current point are tested,
							// measured to a spot 2.8 blocks above each entity's feet, and a hit
							// needs that spot within 3.8 blocks.
							for(Entity en : loc.getChunk().getEntities()){
								if (loc.distance(en.getLocation().add(0,2.8,0)) <= 3.8){
									if(!en.equals(p)) {
										if (en instanceof LivingEntity) {
											// 100 ticks is five seconds at 20 ticks per second.
											en.setFireTicks(100);
										}
									}
								}
								// This sets the cooldown to end 12 seconds from now, so a use at
								// 1,000,000 ms ends it at 1,012,000.
								CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + (12 * 1000L));
							}
							loc.subtract(x, y, z);
					}
				}
			}
		}
	}
}

/*
 * Handles right-clicks with the quake gun gadget. Off cooldown, it walks along the player's aim
 * and shows firework sparks to all online players at each point. At each point it sets off a white
 * firework and a small explosion at the first entity found close by, other than the user. The
 * cooldown is rewritten at each point the beam reaches.
 */
package me.dragon0617.gadgetlistener;

import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class QuakeGun implements Listener {
	@EventHandler
	public void onQuakeGun(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if (!p.getItemInHand().hasItemMeta()) {return;}
		if (!p.getItemInHand().getItemMeta().hasDisplayName()) return;
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&f" + "Quake Gun" + " Gadget"))) {
				if (!p.getItemInHand().hasItemMeta()) {
					return;
				}
				if ((p.getItemInHand() == null) || (p.getItemInHand().getType() == Material.AIR)) {
					return;
				}
				if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
					long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)" + "&7You have " + remainingTime / 1000L + " seconds"));
					if (remainingTime >= 0) {
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
					}
					} else {
						ItemUtil.removeItem(p);
						// The beam starts 1.2 blocks above the feet, and the normalised direction
						// makes count a distance in blocks.
						Location loc = p.getLocation().clone().add(0, 1.2, 0);
						Vector dir = loc.getDirection().normalize();
						// Shorter range than the other beams: counts run 0 to 10, so the beam
						// reaches 10 blocks unless a block stops it first.
						for (double count = 0; count <= 10; count += 0.5) {
							double x = dir.getX() * count;
							double y = dir.getY() * count;
							double z = dir.getZ() * count;
							loc.add(x, y, z);
							// Yellow flowers let the beam pass, but any other non-air block stops
							// it.
							if (loc.getBlock().getType() != Material.AIR && loc.getBlock().getType() != Material.YELLOW_FLOWER) {
								break;
							}
							for(Player all : Bukkit.getOnlinePlayers()) {
								all.spigot().playEffect(loc,Effect.FIREWORKS_SPARK,0,0,0,0,0,0,0,244);
								p.playSound(p.getLocation(), Sound.FIREWORK_LAUNCH, 1, 1);
							}
							// Only the current point's chunk is searched, and a hit needs the
							// point within 2.8 blocks of a spot 0.8 blocks above the entity's
							// feet. Any entity type counts, not only living ones.
							for (Entity en : loc.getChunk().getEntities()) {
								if (loc.distance(en.getLocation().add(0, 0.8, 0)) <= 2.8) {
									if (!en.equals(p)) {
										ItemUtil.spawnFireWork(en.getLocation(),true,true,Color.WHITE);
										// This is an explosion of power 1 at the entity's
										// position.
										en.getWorld().createExplosion(en.getLocation(),1f);
										// The break leaves only the entity loop, so at most one
										// entity is hit per point and the beam goes on to the next
										// point.
										break;
									}
								}
							}
							// The cooldown is set 6 seconds from now, again at each point that
							// passes the block check.
							CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + (6 * 1000L));
							loc.subtract(x, y, z);
						}
					}
				}}}}

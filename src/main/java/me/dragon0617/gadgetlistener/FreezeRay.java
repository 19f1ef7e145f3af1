/*
 * Handles right-clicks with the freeze ray gadget. Off cooldown, it walks up to 15 blocks along
 * the player's aim and shows ice, cloud and splash particles to every online player at each point.
 * Each living entity other than the user found near a point is slowed. Each hit also plays sounds,
 * tells the user and schedules a single explosion particle burst at the entity.
 */
package me.dragon0617.gadgetlistener;

import me.dragon0617.main.FancyHub;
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
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class FreezeRay implements Listener{
	@EventHandler
	public void onFreezeRay(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(!p.getItemInHand().hasItemMeta()) return;
		if(!p.getItemInHand().getItemMeta().hasDisplayName()) return;
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&b" + "Freeze Ray" + " Gadget"))) {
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
				}
				else {
					ItemUtil.removeItem(p);
					// The beam starts 1.2 blocks above the feet and is aimed by the player's own
					// yaw and pitch.
					Location loc = p.getLocation().clone().add(0, 1.2, 0);
					Vector dir = loc.getDirection().normalize();
					// Each point lies count blocks along dir from the start, 0.5 apart, as in the
					// other beam gadgets; the loop stops at the first block that is neither air nor a
					// yellow flower.
					for (double count = 0; count <= 15; count += 0.5) {
						double x = dir.getX() * count;
						double y = dir.getY() * count;
						double z = dir.getZ() * count;
						loc.add(x, y, z);
						if (loc.getBlock().getType() != Material.AIR && loc.getBlock().getType() != Material.YELLOW_FLOWER) {
							break;
						}
						for (Player all : Bukkit.getOnlinePlayers()) {
							// STEP_SOUND with the ice block id shows ice-breaking particles to
							// each online player within 244 blocks.
							all.spigot().playEffect(loc, Effect.STEP_SOUND, Material.ICE.getId(), 0, 0,0,0,0,0,244);
							all.spigot().playEffect(loc, Effect.CLOUD, 0,0, 0,0,0,0,0,244);
							all.spigot().playEffect(loc, Effect.SPLASH, 0,0, 0,0,0,0,0,244);
						}
						// Only the current point's chunk is searched, and a hit needs the point
						// within 2.8 blocks of a spot 2.8 blocks above the entity's feet.
						for (Entity en : loc.getChunk().getEntities()) {
							if (loc.distance(en.getLocation().add(0, 2.8, 0)) <= 2.8) {
								if (!en.equals(p)) {
									if (en instanceof LivingEntity) {
										// Slowness lasts 5*20 = 100 ticks, five seconds, at
										// amplifier 4, which is level V. An entity near several
										// points is hit at each of them, so the sounds, message
										// and slowness repeat.
										p.getWorld().spigot().playEffect(en.getLocation(), Effect.SNOW_SHOVEL,0,0,0.8f,0.8f,0.8f,0,100,244);
										((LivingEntity)en).addPotionEffect(PotionEffectType.SLOW.createEffect(5*20,4));
										p.getWorld().playSound(en.getLocation(), Sound.ITEM_BREAK, 1, 20);
										p.playSound(p.getLocation(),Sound.VILLAGER_YES,1,1);
										p.sendMessage(ItemUtil.format("&eYou have frozen someone"));
										// The timer's first run comes with no delay and cancels
										// itself, so the explosion particles play once, right
										// away, and the 40-tick period never applies.
										new BukkitRunnable() {
										public void run(){
												en.getWorld().spigot().playEffect(en.getLocation(),Effect.EXPLOSION,0,0,3,3,3,2,20,200);
												cancel();
											}
										}.runTaskTimer(FancyHub.pl,0,2*20L);
										}
								}
								// The cooldown is written from inside the entity loop, once for
								// each entity in the chunk at each point, each time 15 seconds
								// from that moment.
								CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + (15 * 1000L));
							}}
						// Taking back the offset means the next point is again measured from the
						// start.
						loc.subtract(x, y, z);
					}
				}
			}}}}

/*
 * Handles right-clicks with the teleport stick gadget. Off cooldown, it moves the player onto the
 * block they look at, up to 15 blocks away, keeping their facing. It then plays a sound and portal
 * particles at the new spot and starts a 5-second cooldown.
 */
package me.dragon0617.gadgetlistener;

import java.util.Set;

import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class TeleportStick implements Listener{
	@EventHandler
	public void onTeleportStick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(!p.getItemInHand().hasItemMeta()) return;
		if(!p.getItemInHand().getItemMeta().hasDisplayName()) return;
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&5" + "Teleport Stick" + " Gadget"))) {
				if (!p.getItemInHand().hasItemMeta()) {
					return;
				}
				if ((p.getItemInHand() == null) || (p.getItemInHand().getType() == Material.AIR)) {
					return;
				}
				if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
					// Remaining time is shown in whole seconds, truncated, so 2,900 ms reads as 2.
					long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)" + "&7You have " + remainingTime / 1000L + " seconds"));
					if (remainingTime >= 0) {
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
					}
				} else {
					ItemUtil.removeItem(p);
					// The player's location is kept so its yaw and pitch can be copied onto the
					// target, since a location taken from a block faces yaw 0, pitch 0.
					Location playerLoc = p.getLocation();
					// A null set means only air counts as transparent. If nothing solid lies
					// within 15 blocks, the air block at that distance is returned. The player
					// lands on top of the block, at its centre.
					Location target = p.getTargetBlock((Set<Material>) null,15).getLocation().clone().add(0.5,1,0.5);
					target.setYaw(playerLoc.getYaw());
					target.setPitch(playerLoc.getPitch());
					p.teleport(target);
					// The sound and the particles below use the location after the teleport, so
					// they play at the destination.
					p.playSound(p.getLocation(),Sound.ENDERMAN_TELEPORT,1,1);
					// This shows 15 portal particles spread about one block each way, within a
					// 200-block radius.
					p.getLocation().getWorld().spigot().playEffect(p.getLocation(),Effect.PORTAL,0,0,1,1.1f,1,0,15,200);
					// The cooldown is set 5 seconds from the teleport.
					CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + (5 * 1000L));
				}
			}
		}
	}
}

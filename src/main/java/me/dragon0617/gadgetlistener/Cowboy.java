/*
 * Lets a player ride whatever entity they right-click while holding the item named Cowboy Gadget,
 * and removes that item. A player still cooling down only gets the remaining seconds.
 */
package me.dragon0617.gadgetlistener;

import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class Cowboy implements Listener{
	@EventHandler
	public void onCowBoy(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		if (p.getItemInHand().hasItemMeta() == false || p.getItemInHand().getItemMeta().hasDisplayName() == false) {
			return;
		}
		// No click action is tested here, because this event only comes from interacting with an
		// entity.
		if (p.getItemInHand().getItemMeta().getDisplayName().equals(ItemUtil.format("&aCowboy Gadget"))) {
			if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getType() != Material.AIR && p.getItemInHand() != null){
				if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
					long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
					// When the cooldown came from this gadget, at most 1000 ms remain, so integer
					// division shows 0 seconds.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)&7You have " +remainingTime/1000 +" seconds"));
				}else{
					ItemUtil.removeItem(p);
					// Setting the player as passenger of the clicked entity puts the player on top
					// of it.
					e.getRightClicked().setPassenger(p);
					// Cooldown of 1000 ms, stored under the rider's UUID like the other gadgets.
					CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + 1000);
				}
			}
		}
	}
}

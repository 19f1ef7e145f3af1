/*
 * Prevents dropping and picking up items unless the player is an operator or holds the per-action
 * permission; otherwise the event is set to not cancelled, overriding earlier handlers.
 */
package me.dragon0617.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class ItemListeners implements Listener {
	
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		if(!e.getPlayer().isOp() && !e.getPlayer().hasPermission("fancyhub.dropitem"))
		{
			e.setCancelled(true);
		}
		else
		{
			e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void itemPickUp(PlayerPickupItemEvent e){
		if(!e.getPlayer().isOp() && !e.getPlayer().hasPermission("fancyhub.itempickup"))
		{
			e.setCancelled(true);
		}
		else
		{
			e.setCancelled(false);
		}
	}

}

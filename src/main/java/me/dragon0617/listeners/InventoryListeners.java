/*
 * Blocks inventory dragging and clicking unless the player is an operator or holds the matching
 * permission, with no message; allowed players have the event set to not cancelled.
 */
package me.dragon0617.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

public class InventoryListeners implements Listener {
	
	@EventHandler
	public void onDrag(InventoryDragEvent e){
		if(!e.getWhoClicked().isOp() && !e.getWhoClicked().hasPermission("fancyhub.draginventory")){
			e.setCancelled(true);
		}
		else{
			e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e){
		// Clicks and drags check separate permissions, so a player may be allowed one without the
		// other.
		if(!e.getWhoClicked().isOp() && !e.getWhoClicked().hasPermission("fancyhub.inventoryclick")){
			e.setCancelled(true);
		}
		else{
			e.setCancelled(false);
		}
	}

}

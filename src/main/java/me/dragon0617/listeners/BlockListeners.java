/*
 * Gates breaking and placing blocks on operator status or a per-action permission, cancelling the
 * event and telling the player when they hold neither.
 */
package me.dragon0617.listeners;

import me.dragon0617.utils.ItemUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockListeners implements Listener{
	
	@EventHandler
	public void cancelBlockBreak(BlockBreakEvent e){
		if(!e.getPlayer().isOp() && !e.getPlayer().hasPermission("fancyhub.blockbreak"))
		{
			e.setCancelled(true);
			e.getPlayer().sendMessage(ItemUtil.format("&cYou don't have permission to do that!"));
		}
		else{
			// Setting the event to not cancelled lets an allowed player through even when an
			// earlier handler at the same priority has cancelled it.
			e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void cancelBlockPlace(BlockPlaceEvent e){
		if(!e.getPlayer().isOp() && !e.getPlayer().hasPermission("fancyhub.blockplace"))
		{
			e.setCancelled(true);
			e.getPlayer().sendMessage(ItemUtil.format("&cYou don't have permission to do that!"));
		}
		else{
			e.setCancelled(false);
		}
	}

}

/*
 * Lets a chat message through when chat is enabled in the config, or when the sender is an
 * operator or holds fancyhub.chat; otherwise the message is cancelled without any notice.
 */
package me.dragon0617.listeners;

import me.dragon0617.main.FancyHub;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		// A missing EnableChat key reads as false, which blocks chat for ordinary players.
		if(FancyHub.pl.getConfig().getBoolean("EnableChat")){
			e.setCancelled(false);
			return;
		}
		if(e.getPlayer().isOp())
		{
			e.setCancelled(false);
			return;
		}
		if(e.getPlayer().hasPermission("fancyhub.chat"))
		{
			e.setCancelled(false);
			return;
		}
		if(!FancyHub.pl.getConfig().getBoolean("EnableChat")){
			e.setCancelled(true);
		}
	}

}

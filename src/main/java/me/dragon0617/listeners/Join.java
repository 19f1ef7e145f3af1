/*
 * On each join, puts the Cosmetics ender chest into the configured slot, grants a speed effect,
 * launches a randomly coloured firework at the player and opens an economy account with 200.0 for
 * names that have none.
 */
package me.dragon0617.listeners;

import java.util.Random;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.EconomyManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffectType;

public class Join implements Listener
{

  @EventHandler
  public void onJoin(PlayerJoinEvent e)
  {
    Player p = e.getPlayer();
    // CosmeticSlot reads as 0 when unset, so the item then replaces whatever sits in the first
    // slot.
    e.getPlayer().getInventory().setItem(FancyHub.pl.getConfig().getInt("CosmeticSlot"), 
      ItemUtil.makeItem(Material.ENDER_CHEST, ItemUtil.format("&a&lCosmetics"), new String[] { 
      ItemUtil.format("&eRight click to open up the Cosmetics!") }));
    e.getPlayer().addPotionEffect(PotionEffectType.SPEED.createEffect(1000000, 1));
    Random r = new Random();
    // Each colour channel comes from nextInt(255), giving a value from 0 to 254.
    ItemUtil.spawnFireWork(p.getLocation(), true, true, Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255)));
    
    // Accounts are keyed by player name, so a returning player keeps their balance and only an
    // unknown name receives the starting 200.0.
    if (EconomyManager.hasAccount(e.getPlayer().getName())) {
      return;
    }
    EconomyManager.setBalance(e.getPlayer().getName(), 
      200.0D);
  }
}

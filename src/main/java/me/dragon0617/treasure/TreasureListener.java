/*
 * Sells a treasure chest for 400 credits from the menu inventory and plays out its opening. A
 * click on a chest item does one of three things: it reports the remaining cooldown, refuses if
 * the balance is under 400, or takes 400 and drops a falling chest near the player. That chest is
 * driven by a timer task, which draws one of seven outcomes on run 20 (credits, nothing, or an
 * aura permission) and on run 80 clears the chest and ends itself. Balances are kept in
 * EconomyManager by player name and cooldown end times in CoolDownManager by UUID.
 */
package me.dragon0617.treasure;

import me.dragon0617.main.FancyHub;
import me.dragon0617.utils.CoolDownManager;
import me.dragon0617.utils.EconomyManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Treasure listener.
 */
public class TreasureListener implements Listener {

    private boolean process = false;

    /**
     * Give treasure chest
     *
     * @param e InventoryClickEvent
     */
    @EventHandler
    public void giveTreasure(InventoryClickEvent e) {
        // Declared final so the anonymous task below can read it.
        final Player p = (Player) e.getWhoClicked();
        Inventory inv = e.getInventory();
        // Any inventory whose title contains the formatted menu name counts, so longer titles that
        // include it also match.
        if (inv.getTitle().contains(ItemUtil.format("&c&lMenu"))) {
            // Every click inside the menu is cancelled, chest or not, so items cannot be taken out
            // or moved.
            e.setCancelled(true);
            // Empty slots and items without meta are ignored; the null check must come first
            // because hasItemMeta is called on the same item.
            if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()) {
                // Any chest item with meta opens a treasure chest; its display name is not
                // checked.
                if (e.getCurrentItem().getType() == Material.CHEST) {
                    // containsPlayer must run first, since isCoolingDown unboxes the stored end
                    // time and needs an entry to exist.
                    if (CoolDownManager.containsPlayer(p.getUniqueId()) && CoolDownManager.isCoolingDown(p.getUniqueId())) {
                        // Remaining time in milliseconds; for example, an end time 12500 ms ahead
                        // gives 12500.
                        long remainingTime = CoolDownManager.cooldowns.get(p.getUniqueId()) - System.currentTimeMillis();
                        // Integer division drops the fraction, so 12500 ms shows as 12 seconds,
                        // and the last 999 ms show as 0.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l(&e!&a&l)&7You have " + remainingTime / 1000L + " seconds"));
                    } else {
                        // With less than 400 credits only this message is sent. The check below is
                        // the exact opposite, so only one of the two branches runs.
                        if (EconomyManager.getBalance(p.getName()) < 400.0) {
                            p.sendMessage(ItemUtil.format("&cYou must have 400 credits to unlock a treasure chest!"));
                        }
                        if (EconomyManager.getBalance(p.getName()) >= 400.0) {
                            // The chest starts 2 blocks along x and 4 blocks above the player's
                            // feet, and the task below follows this entity until it is removed.
                            final FallingBlock fb = p.getLocation().getWorld().spawnFallingBlock(p.getLocation().add(2, 4, 0), Material.CHEST, (byte) 1);
                            // The price is taken after the chest spawns; for example, a balance of
                            // 1000 becomes 600.
                            EconomyManager.setBalance(p.getName(), EconomyManager.getBalance(p.getName()) - 400.0);
                            // Scheduled on the plugin with zero delay and zero period. The
                            // cooldown below is set as soon as this task is scheduled, not when it
                            // finishes.
                            new BukkitRunnable() {
                                // Each chest's task keeps its own counter, so chests opened by
                                // different players at the same time do not share a count.
                                int i = 0;

                                public void run() {
                                    // i counts runs of this task. The reward fires on run 20, and
                                    // the chest is removed on run 80: by then it has landed and
                                    // become a block, which goes too.
                                    i++;
                                    if (i == 80) fb.getLocation().getBlock().setType(Material.AIR);
                                    // A new number from 0 to 6 is drawn on every run, so only the
                                    // draw made on run 20 decides the reward; for example,
                                    // Math.random() returning 0.5 gives (int) 3.5 = 3, the Emerald
                                    // Aura case.
                                    int chooser = (int) (Math.random() * 7);
                                    // On runs other than 20 and 80 no case breaks, so control
                                    // falls through every case and nothing happens. On run 20 or
                                    // 80 the drawn case acts and then breaks.
                                    switch (chooser) {
                                        case 0:
                                            // Case 0 pays 200 credits, so after the 400 price the
                                            // player is 200 down overall.
                                            if (i == 20) {
                                                fb.getWorld().spigot().playEffect(fb.getLocation(), Effect.HEART, 0, 0, 1.f, 1.f, 1.f, 0.f, 8, 255);
                                                ItemUtil.spawnFireWork(fb.getLocation(), true, true, Color.RED);
                                                EconomyManager.setBalance(p.getName(), EconomyManager.getBalance(p.getName()) + 200.0);
                                                p.sendMessage(ItemUtil.format("&eYou have redeemed &6200 credits"));
                                                break;
                                            } else if (i == 80) {
                                                // On run 80 the entity is removed, after the landed
                                                // block was already set to air above. A small
                                                // explosion then goes off at the last location.
                                                fb.remove();
                                                fb.getWorld().createExplosion(fb.getLocation(), 1.f);
                                                // cancel() stops the timer; without it, i would keep
                                                // counting past 80 and the task would never end.
                                                cancel();
                                                break;
                                            }
                                        case 1:
                                            if (i == 20) {
                                                fb.getWorld().spigot().playEffect(fb.getLocation(), Effect.HEART, 0, 0, 1.f, 1.f, 1.f, 0.f, 8, 255);
                                                ItemUtil.spawnFireWork(fb.getLocation(), true, true, Color.RED);
                                                // Case 1 pays 500 credits, a net gain of 100 over
                                                // the 400 price.
                                                EconomyManager.setBalance(p.getName(), EconomyManager.getBalance(p.getName()) + 500.0);
                                                p.sendMessage(ItemUtil.format("&eYou have redeemed &6500 credits"));
                                                break;
                                            } else if (i == 80) {
                                                fb.remove();
                                                fb.getWorld().createExplosion(fb.getLocation(), 1.f);
                                                cancel();
                                                break;
                                            }
                                        case 2:
                                            if (i == 20) {
                                                fb.getWorld().spigot().playEffect(fb.getLocation(), Effect.HEART, 0, 0, 1.f, 1.f, 1.f, 0.f, 8, 255);
                                                // Case 2 gives no reward, only a sound and a
                                                // message.
                                                p.playSound(p.getLocation(), Sound.HORSE_DEATH, 1.f, 1.f);
                                                p.sendMessage(ItemUtil.format("&eYou have redeemed &6Nothing!"));
                                                break;
                                            } else if (i == 80) {
                                                fb.remove();
                                                fb.getWorld().createExplosion(fb.getLocation(), 1.f);
                                                cancel();
                                                break;
                                            }
                                        case 3:
                                            if (i == 20) {
                                                fb.getWorld().spigot().playEffect(fb.getLocation(), Effect.HEART, 0, 0, 1.f, 1.f, 1.f, 0.f, 8, 255);
                                                // Cases 3 to 6 each grant one aura permission; a
                                                // player who already holds it gets 25 credits
                                                // instead.
                                                if (p.hasPermission("fancyhub.emeraldaura")) {
                                                    p.sendMessage(ItemUtil.format("&eYou have received &625 credits &einstead!"));
                                                    EconomyManager.setBalance(p.getName(), EconomyManager.getBalance(p.getName()) + 25.0);
                                                } else {
                                                    // The permission is granted through a new attachment
                                                    // owned by this plugin on the player object.
                                                    p.addAttachment(FancyHub.pl).setPermission("fancyhub.emeraldaura", true);
                                                    p.sendMessage(ItemUtil.format("&eYou have received &6Emerald Aura!"));
                                                }
                                                break;
                                            } else if (i == 80) {
                                                fb.remove();
                                                fb.getWorld().createExplosion(fb.getLocation(), 1.f);
                                                cancel();
                                                break;
                                            }
                                        case 4:
                                            if (i == 20) {
                                                fb.getWorld().spigot().playEffect(fb.getLocation(), Effect.HEART, 0, 0, 1.f, 1.f, 1.f, 0.f, 8, 255);
                                                if (p.hasPermission("fancyhub.flameaura")) {
                                                    p.sendMessage(ItemUtil.format("&eYou have received &625 credits &einstead!"));
                                                    EconomyManager.setBalance(p.getName(), EconomyManager.getBalance(p.getName()) + 25.0);
                                                } else {
                                                    p.addAttachment(FancyHub.pl).setPermission("fancyhub.flameaura", true);
                                                    p.sendMessage(ItemUtil.format("&eYou have received &6Flame Aura!"));
                                                }
                                                break;
                                            } else if (i == 80) {
                                                fb.remove();
                                                fb.getWorld().createExplosion(fb.getLocation(), 1.f);
                                                cancel();
                                                break;
                                            }
                                        case 5:
                                            if (i == 20) {
                                                fb.getWorld().spigot().playEffect(fb.getLocation(), Effect.HEART, 0, 0, 1.f, 1.f, 1.f, 0.f, 8, 255);
                                                if (p.hasPermission("fancyhub.snowaura")) {
                                                    p.sendMessage(ItemUtil.format("&eYou have received &625 credits &einstead!"));
                                                    EconomyManager.setBalance(p.getName(), EconomyManager.getBalance(p.getName()) + 25.0);
                                                } else {
                                                    p.addAttachment(FancyHub.pl).setPermission("fancyhub.snowaura", true);
                                                    p.sendMessage(ItemUtil.format("&eYou have received &6Snow Aura!"));
                                                }
                                                break;
                                            } else if (i == 80) {
                                                fb.remove();
                                                fb.getWorld().createExplosion(fb.getLocation(), 1.f);
                                                cancel();
                                                break;
                                            }
                                        case 6:
                                            if (i == 20) {
                                                fb.getWorld().spigot().playEffect(fb.getLocation(), Effect.HEART, 0, 0, 1.f, 1.f, 1.f, 0.f, 8, 255);
                                                // Case 6 comes last, so it needs no break; reaching
                                                // the end of the switch has the same effect.
                                                if (p.hasPermission("fancyhub.glyphaura")) {
                                                    p.sendMessage(ItemUtil.format("&eYou have received &625 credits &einstead!"));
                                                    EconomyManager.setBalance(p.getName(), EconomyManager.getBalance(p.getName()) + 25.0);
                                                } else {
                                                    p.addAttachment(FancyHub.pl).setPermission("fancyhub.glyphaura", true);
                                                    p.sendMessage(ItemUtil.format("&eYou have received &6Glyph Aura!"));
                                                }
                                            } else if (i == 80) {
                                                fb.remove();
                                                fb.getWorld().createExplosion(fb.getLocation(), 1.f);
                                                cancel();
                                            }
                                    }
                                }
                            }.runTaskTimer(FancyHub.pl, 0, 0);
                            // The cooldown ends 26000 ms (26 seconds) after purchase; clicks
                            // before then only get the remaining-time message.
                            CoolDownManager.set(p.getUniqueId(), System.currentTimeMillis() + 26000L);
                        }
                    }
                }
            }
        }
    }

}

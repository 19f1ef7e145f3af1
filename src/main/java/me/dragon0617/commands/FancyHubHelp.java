/*
 * Sends the same three colour-formatted help lines to any sender, player or console, and always
 * returns true, so Bukkit never prints the usage text instead.
 */
package me.dragon0617.commands;

import me.dragon0617.utils.ItemUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /fancyhub: lists the plug-in's commands with their usage.
 */
public class FancyHubHelp implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        sender.sendMessage(ItemUtil.format("&6&lFancyHub &7commands:"));
        sender.sendMessage(ItemUtil.format("&6/fancyhub &7- Show this help"));
        sender.sendMessage(ItemUtil.format("&6/fecon <give|take|set> <player> <amount> &7- Change a player's credits"));
        return true;
    }
}

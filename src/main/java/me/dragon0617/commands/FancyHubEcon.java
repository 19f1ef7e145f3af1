/*
 * Handles /fecon by checking the sender is op or holds fancyhub.econ, then checking the action
 * word, the account name and the amount in that order. It then reads the balance from
 * EconomyManager, changes it and writes it back before reporting the result.
 */
package me.dragon0617.commands;

import me.dragon0617.utils.EconomyManager;
import me.dragon0617.utils.ItemUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /fecon give|take|set <player> <amount>: changes the credits of a player's account, keyed by name.
 */
public class FancyHubEcon implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.isOp() && !sender.hasPermission("fancyhub.econ")) {
            sender.sendMessage(ItemUtil.format("&cYou don't have permission to do that!"));
            return true;
        }
        // A wrong number of words or an unknown action shows the usage from plugin.yml.
        if (args.length != 3) return false;
        String action = args[0].toLowerCase();
        if (!action.equals("give") && !action.equals("take") && !action.equals("set")) return false;
        String name = args[1];
        // The account check comes before the number check, so "fecon give Bob lots" reports the
        // missing account.
        if (!EconomyManager.hasAccount(name)) {
            sender.sendMessage(ItemUtil.format("&c" + name + " doesn't have an account!"));
            return true;
        }
        double amount;
        try {
            // Any text Double.parseDouble accepts is allowed, including negatives, so "give Steve
            // -5" lowers the balance by 5.
            amount = Double.parseDouble(args[2]);
        } catch (NumberFormatException e) {
            sender.sendMessage(ItemUtil.format("&c" + args[2] + " is not a number!"));
            return true;
        }
        // Example: a balance of 200 with give 50 becomes 250, and the reply prints the double as
        // 250.0.
        double balance = EconomyManager.getBalance(name);
        if (action.equals("give")) balance += amount;
        if (action.equals("take")) balance -= amount;
        if (action.equals("set")) balance = amount;
        EconomyManager.setBalance(name, balance);
        sender.sendMessage(ItemUtil.format("&a" + name + "'s balance is now &6" + balance));
        return true;
    }
}

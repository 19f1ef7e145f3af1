/*
 * Copies EconomyManager balances to and from the plugin config under "balance.<name>". The
 * constructor must run before either static method, because both read the plugin from the static
 * field.
 */
package me.dragon0617.utils;

import me.dragon0617.main.FancyHub;

public class SaveBalanceManager {

    private static FancyHub fancyHub;

    public SaveBalanceManager(FancyHub fancyHub) {
        SaveBalanceManager.fancyHub = fancyHub;
    }

    /**
     * Save balances
     */
    public static void saveBalance() {
        for (String name : EconomyManager.getBalance().keySet()) {
            fancyHub.config.set("balance." + name, EconomyManager.getBalance().get(name));
        }
        fancyHub.saveFile();
    }

    /**
     * Load balances
     */
    public static void loadBalances() {
        if (!fancyHub.config.contains("balance.")) return;
        // Only direct child keys are read, one per player name, and each value is loaded as a
        // double.
        for (String s : fancyHub.config.getConfigurationSection("balance.").getKeys(false)) {
            EconomyManager.setBalance(s, fancyHub.config.getDouble("balance." + s));
        }
    }
}

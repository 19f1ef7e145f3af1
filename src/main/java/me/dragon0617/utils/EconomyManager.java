package me.dragon0617.utils;

import java.util.HashMap;

/**
 * Holds balances keyed by player name, not UUID.
 */
public class EconomyManager {

    public static HashMap<String, Double> balance = new HashMap<String, Double>();

    /**
     * Set balance to a player
     * @param p the player's name
     * @param amount the amount in double
     */
    public static void setBalance(String p, double amount) {
        balance.put(p, amount);
    }

    /**
     * Get balance from player
     * @param p the player
     * @return amount in double
     */
    public static Double getBalance(String p) {
        // Returns null for a name without an account, so callers that unbox the result should
        // check hasAccount first.
        return balance.get(p);
    }

    /**
     * Check if player has an account in this Economy
     * @param p the player
     * @return true if player contains
     */
    public static boolean hasAccount(String p) {
        return balance.containsKey(p);
    }

    /**
     * Get balance from players
     * @return a HashMap
     */
    public static HashMap<String, Double> getBalance() {
        // Returns the live map, so edits made through it change balances.
        return balance;
    }
}

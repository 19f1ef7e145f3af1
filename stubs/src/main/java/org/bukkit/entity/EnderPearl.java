// Stand-in for the Bukkit API (org.bukkit.entity.EnderPearl): only what FancyHub calls.
package org.bukkit.entity;

public interface EnderPearl extends Projectile {
}

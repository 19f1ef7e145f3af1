// Stand-in for the Bukkit API (org.bukkit.entity.Snowball): only what FancyHub calls.
package org.bukkit.entity;

public interface Snowball extends Projectile {
}

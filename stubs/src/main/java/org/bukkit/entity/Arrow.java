// Stand-in for the Bukkit API (org.bukkit.entity.Arrow): only what FancyHub calls.
package org.bukkit.entity;

public interface Arrow extends Projectile {
}

// Stand-in for the Bukkit API (org.bukkit.entity.Fireball): only what FancyHub calls.
package org.bukkit.entity;

public interface Fireball extends Projectile {
}

// Stand-in for the Bukkit API (org.bukkit.entity.Projectile): only what FancyHub calls.
package org.bukkit.entity;

public interface Projectile extends Entity {
}

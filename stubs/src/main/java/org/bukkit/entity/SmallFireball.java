// Stand-in for the Bukkit API (org.bukkit.entity.SmallFireball): only what FancyHub calls.
package org.bukkit.entity;

public interface SmallFireball extends Fireball {
}

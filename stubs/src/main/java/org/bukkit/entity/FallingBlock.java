// Stand-in for the Bukkit API (org.bukkit.entity.FallingBlock): only what FancyHub calls.
package org.bukkit.entity;

public interface FallingBlock extends Entity {
}

// Stand-in for the Bukkit API (org.bukkit.entity.LightningStrike): only what FancyHub calls.
package org.bukkit.entity;

public interface LightningStrike extends Entity {
}

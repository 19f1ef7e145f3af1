// Stand-in for the Bukkit API (org.bukkit.Chunk): only what FancyHub calls.
package org.bukkit;

import org.bukkit.entity.Entity;

public interface Chunk {
    Entity[] getEntities();
}

// Stand-in for the Bukkit API (org.bukkit.block.Block): only what FancyHub calls.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    Material getType();

    void setType(Material type);

    Location getLocation();

    int getX();

    int getY();

    int getZ();

    World getWorld();

    Chunk getChunk();
}

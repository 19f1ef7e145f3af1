// Stand-in for the Bukkit API (org.bukkit.World): only what FancyHub calls.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

public interface World {
    Block getBlockAt(int x, int y, int z);

    List<Entity> getEntities();

    <T extends Entity> T spawn(Location location, Class<T> type);

    FallingBlock spawnFallingBlock(Location location, Material material, byte data);

    Item dropItemNaturally(Location location, ItemStack item);

    boolean createExplosion(Location location, float power);

    LightningStrike strikeLightningEffect(Location location);

    void playSound(Location location, Sound sound, float volume, float pitch);

    Spigot spigot();

    /** Spigot's particle call; the server's world overrides it. */
    class Spigot {
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                float offsetZ, float speed, int particleCount, int radius) {
            throw new UnsupportedOperationException("particles are not supported here");
        }
    }
}

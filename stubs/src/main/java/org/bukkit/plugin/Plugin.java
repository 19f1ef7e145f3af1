// Stand-in for the Bukkit API (org.bukkit.plugin.Plugin): a loaded plug-in.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Unlike Bukkit's Plugin, this does not extend TabExecutor or offer getLogger.
 */
public interface Plugin {
    File getDataFolder();

    PluginDescriptionFile getDescription();

    FileConfiguration getConfig();

    void saveConfig();

    void reloadConfig();

    Server getServer();

    boolean isEnabled();

    void onEnable();

    void onDisable();

    String getName();
}

// Stand-in for the Bukkit API (org.bukkit.plugin.java.JavaPlugin): base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private File dataFolder;
    private Consumer<String> log = s -> { };
    private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
    private FileConfiguration config;
    private boolean enabled;

    /** Called once by the server's plug-in manager right after construction. */
    public final void init(PluginDescriptionFile description, File dataFolder, Consumer<String> log) {
        if (this.description != null) throw new IllegalStateException("plug-in already initialised");
        this.description = description;
        this.dataFolder = dataFolder;
        this.log = log;
        for (Map.Entry<String, Map<String, Object>> e : description.getCommands().entrySet()) {
            PluginCommand cmd = new PluginCommand(e.getKey(), this);
            Object desc = e.getValue().get("description"), usage = e.getValue().get("usage");
            Object aliases = e.getValue().get("aliases");
            cmd.setDescription(desc == null ? "" : desc.toString());
            cmd.setUsage(usage == null ? "" : usage.toString());
            List<String> names = new ArrayList<String>();
            if (aliases instanceof Collection) {
                for (Object a : (Collection<?>) aliases) names.add(String.valueOf(a));
            } else if (aliases != null) {
                names.add(aliases.toString());
            }
            cmd.setAliases(names);
            commands.put(e.getKey(), cmd);
        }
    }

    /** Runs onEnable or onDisable when the state changes; a failing onEnable leaves the plug-in disabled. */
    public final void setEnabled(boolean value) {
        if (enabled == value) return;
        enabled = value;
        if (value) {
            try {
                onEnable();
            } catch (Throwable t) {
                enabled = false;
                throw t;
            }
        } else {
            onDisable();
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final String getName() {
        // Before init this falls back to the simple class name; Bukkit sets the description while
        // constructing the plug-in, so it has no such state.
        return description == null ? getClass().getSimpleName() : description.getName();
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    /** plugins/<name>/ as given by the plug-in manager. */
    public final File getDataFolder() {
        return dataFolder;
    }

    public final Server getServer() {
        return Bukkit.getServer();
    }

    /** The command declared in plugin.yml under this name or alias (case-insensitive), else null. */
    public PluginCommand getCommand(String name) {
        // Looks only at this plug-in's own plugin.yml entries; Bukkit asks the server's command
        // map and also accepts the name prefixed with the plug-in name and a colon.
        for (PluginCommand cmd : commands.values()) {
            if (cmd.getName().equalsIgnoreCase(name)) return cmd;
            for (String alias : cmd.getAliases()) {
                if (alias.equalsIgnoreCase(name)) return cmd;
            }
        }
        return null;
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /** Loads dataFolder/config.yml, with the jar's config.yml as its defaults. */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile());
        InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml");
        if (in != null) {
            try {
                config.setDefaults(YamlConfiguration.loadConfiguration(in));
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing was written
                }
            }
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile());
        } catch (IOException e) {
            log.accept("error: Could not save config to " + configFile() + ": " + e);
        }
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }

    /**
     * Gives only the name, whereas Bukkit gives the full name with the version.
     */
    @Override
    public String toString() {
        return getName();
    }
}

// Stand-in for the Bukkit API (org.bukkit.permissions.PermissionAttachment): permission nodes a plug-in set on someone.
package org.bukkit.permissions;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class PermissionAttachment {
    private final Plugin plugin;
    private final Map<String, Boolean> permissions = new LinkedHashMap<String, Boolean>();

    public PermissionAttachment(Plugin plugin) {
        this.plugin = plugin;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    /**
     * Only stores the value; Bukkit also recalculates the permissions of the holder it is attached
     * to.
     */
    public void setPermission(String name, boolean value) {
        permissions.put(name.toLowerCase(Locale.ROOT), value);
    }

    public void unsetPermission(String name) {
        permissions.remove(name.toLowerCase(Locale.ROOT));
    }

    public Map<String, Boolean> getPermissions() {
        return new LinkedHashMap<String, Boolean>(permissions);
    }
}

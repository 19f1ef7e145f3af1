// Stand-in for the Bukkit API (org.bukkit.permissions.Permissible): something that holds permissions.
package org.bukkit.permissions;

import org.bukkit.plugin.Plugin;

public interface Permissible extends ServerOperator {
    boolean hasPermission(String name);

    PermissionAttachment addAttachment(Plugin plugin);
}

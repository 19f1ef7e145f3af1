// Stand-in for the Minecraft server: the permission attachments of one player or the console; the last node set wins.
package me.dragon0617.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public class Permissions {
    private final List<Tracked> attachments = new ArrayList<Tracked>();
    private long clock;

    public PermissionAttachment addAttachment(Plugin p) {
        Tracked t = new Tracked(p);
        attachments.add(t);
        return t;
    }

    /** The value of the node set most recently through any attachment, else op. */
    public boolean has(String node, boolean op) {
        String key = node.toLowerCase(Locale.ROOT);
        Tracked best = null;
        for (Tracked t : attachments) {
            Long stamp = t.stamps.get(key);
            if (stamp != null && (best == null || stamp > best.stamps.get(key))) best = t;
        }
        return best == null ? op : best.getPermissions().get(key);
    }

    private class Tracked extends PermissionAttachment {
        final Map<String, Long> stamps = new HashMap<String, Long>();

        Tracked(Plugin plugin) {
            super(plugin);
        }

        @Override
        public void setPermission(String name, boolean value) {
            super.setPermission(name, value);
            stamps.put(name.toLowerCase(Locale.ROOT), ++clock);
        }

        @Override
        public void unsetPermission(String name) {
            super.unsetPermission(name);
            stamps.remove(name.toLowerCase(Locale.ROOT));
        }
    }
}

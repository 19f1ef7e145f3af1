// Stand-in for the Bukkit API (org.bukkit.event.Event): base class of all events.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}

// Stand-in for the Minecraft server: the scheduler; repeating tasks run in id order, only inside tick().
package me.dragon0617.stubserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StubScheduler implements BukkitScheduler {
    private final Consumer<String> log;
    private final Map<Integer, Task> tasks = new TreeMap<Integer, Task>();
    private int nextId = 1;
    private long currentTick;

    public StubScheduler(Consumer<String> log) {
        this.log = log;
    }

    private final class Task implements BukkitTask {
        final int id;
        final Plugin owner;
        final Runnable body;
        final long period;
        long nextRun;
        boolean cancelled;

        Task(int id, Plugin owner, Runnable body, long delay, long period) {
            this.id = id;
            this.owner = owner;
            this.body = body;
            // A period of zero or below becomes 1 here, so the task repeats every tick;
            // CraftBukkit instead treats a period of -1 as a task that runs only once.
            this.period = Math.max(1, period);
            this.nextRun = currentTick + Math.max(1, delay);
        }

        public int getTaskId() {
            return id;
        }

        public void cancel() {
            cancelTask(id);
        }
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        if (plugin == null || task == null) throw new IllegalArgumentException("plugin and task must not be null");
        Task t = new Task(nextId++, plugin, task, delay, period);
        tasks.put(t.id, t);
        return t;
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    public void cancelTask(int taskId) {
        Task t = tasks.remove(taskId);
        if (t != null) t.cancelled = true;
    }

    public void cancelTasks(Plugin plugin) {
        for (Iterator<Task> it = tasks.values().iterator(); it.hasNext();) {
            Task t = it.next();
            if (t.owner == plugin) {
                t.cancelled = true;
                it.remove();
            }
        }
    }

    /** One server tick: every task due now runs once, in id order. */
    public void tick() {
        currentTick++;
        List<Task> due = new ArrayList<Task>();
        for (Task t : tasks.values()) {
            if (t.nextRun <= currentTick) due.add(t);
        }
        for (Task t : due) {
            if (t.cancelled) continue;
            t.nextRun = currentTick + t.period;
            try {
                t.body.run();
            } catch (Throwable e) {
                log.accept("error: Task #" + t.id + " for " + t.owner.getName() + " generated an exception: " + e);
            }
        }
    }
}

// Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitRunnable): a runnable that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Offers only runTaskTimer, while Bukkit's class also schedules one-shot, delayed and asynchronous
 * runs.
 */
public abstract class BukkitRunnable implements Runnable {
    private int taskId = -1;

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        if (taskId != -1) throw new IllegalStateException("Already scheduled as " + taskId);
        BukkitTask task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
        taskId = task.getTaskId();
        return task;
    }

    public synchronized void cancel() {
        Bukkit.getScheduler().cancelTask(getTaskId());
    }

    public synchronized int getTaskId() {
        if (taskId == -1) throw new IllegalStateException("Not scheduled yet");
        return taskId;
    }
}

// Stand-in for Bukkit's BukkitRunnable (not a Minecraft server): a task that the server's ticks run.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * The plug-in argument is ignored here, unlike Bukkit.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        Bukkit.getServer().schedule(this, delay, period);
    }

    public void cancel() {
        Bukkit.getServer().cancel(this);
    }
}

// Stand-in for Bukkit's Plugin (not a Minecraft server).
package org.bukkit.plugin;

public interface Plugin {
    String getName();

    boolean isEnabled();
}

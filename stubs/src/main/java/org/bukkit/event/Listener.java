// Stand-in for Bukkit's Listener (not a Minecraft server).
package org.bukkit.event;

public interface Listener {
}

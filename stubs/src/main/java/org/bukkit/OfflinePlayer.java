// Stand-in for Bukkit's OfflinePlayer (not a Minecraft server).
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}

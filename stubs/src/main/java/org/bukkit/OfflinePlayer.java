// Stand-in for Bukkit's OfflinePlayer (not a Minecraft server).
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();
}

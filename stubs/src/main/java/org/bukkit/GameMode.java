// Stand-in for Bukkit's GameMode (not a Minecraft server).
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}

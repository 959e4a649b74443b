// Stand-in for Bukkit's DisplaySlot (not a Minecraft server).
package org.bukkit.scoreboard;

public enum DisplaySlot {
    BELOW_NAME, PLAYER_LIST, SIDEBAR
}

// Stand-in for Bukkit's Sound (not a Minecraft server): the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    ANVIL_LAND
}

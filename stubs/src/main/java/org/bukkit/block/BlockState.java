// Stand-in for Bukkit's BlockState (not a Minecraft server).
package org.bukkit.block;

public class BlockState {
}

// Stand-in for Bukkit's ConsoleCommandSender (not a Minecraft server): holds every permission.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {
    public void sendMessage(String message) {
        Bukkit.getServer().print("[console] " + ChatColor.stripColor(message));
    }

    public boolean hasPermission(String permission) {
        return true;
    }

    public String getName() {
        return "CONSOLE";
    }
}

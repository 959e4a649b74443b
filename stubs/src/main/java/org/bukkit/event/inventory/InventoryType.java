// Stand-in for Bukkit's InventoryType (not a Minecraft server).
package org.bukkit.event.inventory;

public enum InventoryType {
    PLAYER, WORKBENCH, BREWING
}

// Stand-in for Bukkit's Villager (not a Minecraft server).
package org.bukkit.entity;

import org.bukkit.Location;

public class Villager extends Entity {
    public Villager(Location location) {
        super(location);
    }

    /**
     * Does nothing; Bukkit makes it adult.
     */
    public void setAdult() {
    }
}

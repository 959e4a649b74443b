// Stand-in for Bukkit's Block (not a Minecraft server): a block of one material at a place.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final Material type;
    private final Location location;
    private final BlockState state;

    public Block(Material type, Location location, BlockState state) {
        this.type = type;
        this.location = location;
        this.state = state;
    }

    public Material getType() {
        return type;
    }

    public int getTypeId() {
        return type.getId();
    }

    public BlockState getState() {
        return state;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }
}

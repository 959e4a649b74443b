// Stand-in for Bukkit's Location (not a Minecraft server): a point in a world.
package org.bukkit;

public class Location {
    private final World world;
    private final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    @Override
    public String toString() {
        // Bukkit's own toString prints every field instead.
        return world.getName() + " " + (int) x + ", " + (int) y + ", " + (int) z;
    }
}

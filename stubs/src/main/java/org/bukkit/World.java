// Stand-in for Bukkit's World (not a Minecraft server): holds the entities spawned in it and prints
// what happens in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;

/**
 * A class here, where Bukkit's World is an interface.
 */
public class World {
    public enum Environment {
        NORMAL, NETHER, THE_END
    }

    private final String name;
    private final Environment environment;
    private final List<Entity> entities = new ArrayList<>();

    public World(String name, Environment environment) {
        this.name = name;
        this.environment = environment;
    }

    public String getName() {
        return name;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.VILLAGER ? new Villager(location) : new Entity(location);
        entities.add(entity);
        Bukkit.getServer().print("* a " + type + " appears at " + location);
        return entity;
    }

    public void dropItem(Location location, ItemStack item) {
        Bukkit.getServer().print("* dropped " + item + " at " + location);
    }

    /**
     * Same as dropItem here, with no random offset, and returns nothing where Bukkit returns the
     * dropped Item.
     */
    public void dropItemNaturally(Location location, ItemStack item) {
        dropItem(location, item);
    }

    public void strikeLightningEffect(Location location) {
        Bukkit.getServer().print("* lightning strikes at " + location);
    }
}

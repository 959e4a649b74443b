// Stand-in for Bukkit's Entity (not a Minecraft server): a thing in a world with a name tag, metadata,
// its last damage and its killer.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * A class here, where Bukkit's Entity is an interface; getKiller, a LivingEntity method in Bukkit,
 * sits on every entity.
 */
public class Entity {
    protected UUID uuid = UUID.randomUUID();
    private Location location;
    private String customName;
    private final Map<String, FixedMetadataValue> metadata = new HashMap<>();
    private EntityDamageEvent lastDamageCause;
    private Player killer;

    public Entity(Location location) {
        this.location = location;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    /**
     * Does nothing here.
     */
    public void setCustomNameVisible(boolean visible) {
    }

    public void setMetadata(String key, FixedMetadataValue value) {
        metadata.put(key, value);
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        lastDamageCause = event;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}

// Stand-in for Bukkit's CreatureSpawner (not a Minecraft server): the creature a spawner spawns.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {
    private final EntityType spawnedType;

    public CreatureSpawner(EntityType spawnedType) {
        this.spawnedType = spawnedType;
    }

    public EntityType getSpawnedType() {
        return spawnedType;
    }

    public String getCreatureTypeName() {
        return spawnedType.getName();
    }
}

// Stand-in for Bukkit's EntityDamageEvent (not a Minecraft server).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

/**
 * No damage amount here; Bukkit's event has getDamage and setDamage.
 */
public class EntityDamageEvent extends Cancellable {
    public enum DamageCause {
        ENTITY_ATTACK, PROJECTILE, SUFFOCATION, FALL, FIRE, LAVA, DROWNING, BLOCK_EXPLOSION, ENTITY_EXPLOSION,
        VOID, STARVATION, SUICIDE, MAGIC, CUSTOM
    }

    private final Entity entity;
    private final DamageCause cause;

    public EntityDamageEvent(Entity entity, DamageCause cause) {
        this.entity = entity;
        this.cause = cause;
    }

    public Entity getEntity() {
        return entity;
    }

    public DamageCause getCause() {
        return cause;
    }
}

// Stand-in for Bukkit's EntityDamageByEntityEvent (not a Minecraft server).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee) {
        // The cause is derived from the damager; Bukkit's constructor takes it.
        super(damagee, damager instanceof Projectile ? DamageCause.PROJECTILE : DamageCause.ENTITY_ATTACK);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}

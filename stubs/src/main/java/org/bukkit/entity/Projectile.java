// Stand-in for Bukkit's Projectile (not a Minecraft server): an arrow or potion and who shot it.
package org.bukkit.entity;

public class Projectile extends Entity {
    private final Entity shooter;

    public Projectile(Entity shooter) {
        super(shooter.getLocation());
        this.shooter = shooter;
    }

    public Entity getShooter() {
        return shooter;
    }
}

// Stand-in for Bukkit's ThrownPotion (not a Minecraft server).
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class ThrownPotion extends Projectile {
    private final ItemStack item;

    public ThrownPotion(Entity shooter, ItemStack item) {
        super(shooter);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }
}

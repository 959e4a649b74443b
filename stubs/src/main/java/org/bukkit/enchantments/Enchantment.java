// Stand-in for Bukkit's Enchantment (not a Minecraft server): a few 1.8 enchantments by their Bukkit names.
package org.bukkit.enchantments;

public enum Enchantment {
    PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, KNOCKBACK, FIRE_ASPECT, DIG_SPEED, DURABILITY, ARROW_DAMAGE;

    public String getName() {
        return name();
    }
}

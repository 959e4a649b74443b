// Stand-in for Bukkit's EnchantItemEvent (not a Minecraft server).
package org.bukkit.event.enchantment;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Cancellable;

public class EnchantItemEvent extends Cancellable {
    private final Map<Enchantment, Integer> enchantsToAdd;

    public EnchantItemEvent(Map<Enchantment, Integer> enchantsToAdd) {
        this.enchantsToAdd = enchantsToAdd;
    }

    public Map<Enchantment, Integer> getEnchantsToAdd() {
        return enchantsToAdd;
    }
}

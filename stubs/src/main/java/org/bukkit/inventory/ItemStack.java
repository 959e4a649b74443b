// Stand-in for Bukkit's ItemStack (not a Minecraft server): material, data, amount, name and enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public int getTypeId() {
        return type.getId();
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        // Never null here; Bukkit gives null for air.
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        // Always true here; Bukkit returns false when the meta does not suit the material.
        return true;
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack clone = (ItemStack) super.clone();
            clone.enchantments = new LinkedHashMap<>(enchantments);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        // Damage and amount are always written; Bukkit leaves out damage 0 and amount 1 and keeps
        // name and enchantments inside meta.
        map.put("damage", (int) durability);
        map.put("amount", amount);
        if (meta != null && meta.hasDisplayName()) {
            map.put("name", meta.getDisplayName());
        }
        Map<String, Integer> enchants = new LinkedHashMap<>();
        for (Map.Entry<Enchantment, Integer> enchantment : enchantments.entrySet()) {
            enchants.put(enchantment.getKey().name(), enchantment.getValue());
        }
        map.put("enchants", enchants);
        return map;
    }

    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> map) {
        // Bukkit takes amount 1 and damage 0 when those keys are missing.
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"), ((Integer) map.get("damage")).shortValue());
        if (map.containsKey("name")) {
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName((String) map.get("name"));
            item.setItemMeta(meta);
        }
        for (Map.Entry<String, Integer> enchantment : ((Map<String, Integer>) map.get("enchants")).entrySet()) {
            item.addUnsafeEnchantment(Enchantment.valueOf(enchantment.getKey()), enchantment.getValue());
        }
        return item;
    }

    @Override
    public String toString() {
        return type + ":" + durability + " x" + amount + (meta != null && meta.hasDisplayName() ? " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"" : "")
                + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}

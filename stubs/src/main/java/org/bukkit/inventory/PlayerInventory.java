// Stand-in for Bukkit's PlayerInventory (not a Minecraft server): 36 slots, the first in hand, and 4
// armour slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
    private final ItemStack[] contents = new ItemStack[36];
    private final ItemStack[] armor = new ItemStack[4];

    public PlayerInventory() {
        super(InventoryType.PLAYER);
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void clear() {
        Arrays.fill(contents, null);
        Arrays.fill(armor, null);
    }

    /** Each item goes into the first empty slot; what does not fit is handed back. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot < 0) {
                leftover.put(i, items[i]);
            } else {
                contents[slot] = items[i].clone();
            }
        }
        return leftover;
    }

    public ItemStack getItemInHand() {
        return contents[0] == null ? new ItemStack(Material.AIR, 0, (short) 0) : contents[0];
    }

    public void setItemInHand(ItemStack item) {
        contents[0] = item;
    }
}

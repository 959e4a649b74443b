// Stand-in for Bukkit's CraftingInventory (not a Minecraft server): a crafting grid's result.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class CraftingInventory extends Inventory {
    private ItemStack result;

    public CraftingInventory(ItemStack result) {
        super(InventoryType.WORKBENCH);
        this.result = result;
    }

    public ItemStack getResult() {
        return result;
    }

    public void setResult(ItemStack result) {
        this.result = result;
    }
}

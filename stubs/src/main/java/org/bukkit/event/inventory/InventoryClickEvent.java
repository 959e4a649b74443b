// Stand-in for Bukkit's InventoryClickEvent (not a Minecraft server): a click on a slot's item.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Cancellable {
    private final Player whoClicked;
    private final Inventory inventory;
    private ItemStack currentItem;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.currentItem = currentItem;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    /**
     * Only stores the item here; Bukkit puts it into the clicked slot of the view.
     */
    public void setCurrentItem(ItemStack item) {
        currentItem = item;
    }
}

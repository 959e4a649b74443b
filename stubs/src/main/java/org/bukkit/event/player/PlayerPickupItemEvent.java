// Stand-in for Bukkit's PlayerPickupItemEvent (not a Minecraft server); its item is the picked-up stack.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class PlayerPickupItemEvent extends Cancellable {
    private final Player player;
    private final ItemStack item;

    public PlayerPickupItemEvent(Player player, ItemStack item) {
        this.player = player;
        this.item = item;
    }

    public Player getPlayer() {
        return player;
    }

    public ItemStack getItem() {
        return item;
    }
}

// Stand-in for Bukkit's PlayerItemConsumeEvent (not a Minecraft server).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class PlayerItemConsumeEvent extends Cancellable {
    private final Player player;
    private final ItemStack item;

    public PlayerItemConsumeEvent(Player player, ItemStack item) {
        this.player = player;
        this.item = item;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Returns the stored stack itself; Bukkit returns a copy.
     */
    public ItemStack getItem() {
        return item;
    }
}

// Stand-in for Bukkit's PlayerPickupItemEvent (not a Minecraft server).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerPickupItemEvent extends Cancellable {
    private final Player player;

    public PlayerPickupItemEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}

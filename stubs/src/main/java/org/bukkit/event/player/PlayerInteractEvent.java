// Stand-in for Bukkit's PlayerInteractEvent (not a Minecraft server).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

/**
 * Carries no item or clicked block, unlike Bukkit's.
 */
public class PlayerInteractEvent extends Cancellable {
    private final Player player;
    private final Action action;

    public PlayerInteractEvent(Player player, Action action) {
        this.player = player;
        this.action = action;
    }

    public Player getPlayer() {
        return player;
    }

    public Action getAction() {
        return action;
    }
}

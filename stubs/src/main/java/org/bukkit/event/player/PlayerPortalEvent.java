// Stand-in for Bukkit's PlayerPortalEvent (not a Minecraft server).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerPortalEvent extends Cancellable {
    private final Player player;
    /**
     * Final here, whereas Bukkit's event has setTo.
     */
    private final Location to;

    public PlayerPortalEvent(Player player, Location to) {
        this.player = player;
        this.to = to;
    }

    public Player getPlayer() {
        return player;
    }

    public Location getTo() {
        return to;
    }
}

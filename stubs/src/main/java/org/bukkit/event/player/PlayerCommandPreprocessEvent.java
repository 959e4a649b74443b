// Stand-in for Bukkit's PlayerCommandPreprocessEvent (not a Minecraft server).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerCommandPreprocessEvent extends Cancellable {
    private final Player player;
    /**
     * Final, with no setMessage as Bukkit has.
     */
    private final String message;

    public PlayerCommandPreprocessEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }
}

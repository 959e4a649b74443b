// Stand-in for Bukkit's BlockBreakEvent (not a Minecraft server).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockBreakEvent extends Cancellable {
    private final Block block;
    private final Player player;

    public BlockBreakEvent(Block block, Player player) {
        this.block = block;
        this.player = player;
    }

    public Block getBlock() {
        return block;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Ignored here; Bukkit keeps the experience to drop.
     */
    public void setExpToDrop(int exp) {
    }
}

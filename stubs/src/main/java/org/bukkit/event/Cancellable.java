// Stand-in for Bukkit's Cancellable (not a Minecraft server); a class here, so that each cancellable
// event need not keep the flag itself.
package org.bukkit.event;

public abstract class Cancellable extends Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}

// Stand-in for Bukkit's PotionSplashEvent (not a Minecraft server).
package org.bukkit.event.entity;

import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.Cancellable;

public class PotionSplashEvent extends Cancellable {
    private final ThrownPotion potion;

    public PotionSplashEvent(ThrownPotion potion) {
        this.potion = potion;
    }

    public ThrownPotion getPotion() {
        return potion;
    }
}

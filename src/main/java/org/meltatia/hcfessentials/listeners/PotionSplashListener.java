/*
 * Cancels any splash potion whose item durability matches the number after the colon in one of the
 * BlockedPotions.items config entries.
 */
package org.meltatia.hcfessentials.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PotionSplashEvent;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.Utils;

public class PotionSplashListener implements Listener {

    @EventHandler
    public void onPotionSplash(PotionSplashEvent e) {
        try {
            for (String pots : HCFEssentials.getInstance().getConfig().getStringList("BlockedPotions.items")) {
                // Only the part after the first colon counts: 'x:5' blocks potions with durability
                // 5. An entry with no colon, or with a non-number after it, throws and stops the
                // loop, so later entries are not checked for this splash.
                String[] parse = pots.split(":");
                short data = Short.parseShort(parse[1]);
                ThrownPotion pot = e.getPotion();
                if (pot.getItem().getDurability() == data) {
                    e.setCancelled(true);
                }
            }
        } catch (Exception ex) {
            Bukkit.broadcast(Utils.color("&4The BlockedPotions section of your config file has an error! Please double check it!"), "hcfe.admin");
        }
    }
}

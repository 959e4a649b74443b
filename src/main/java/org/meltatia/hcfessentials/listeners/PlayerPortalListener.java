/*
 * Stops players who are combat-tagged or still under a PvP timer from travelling to the Nether
 * through a portal, and sends them a message from config explaining why.
 */
package org.meltatia.hcfessentials.listeners;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.CooldownUtils;
import org.meltatia.hcfessentials.utils.Utils;

public class PlayerPortalListener implements Listener {
    CooldownUtils utils;

    /**
     * HIGHEST priority runs after the lower priorities, so the cancel or uncancel here overrides
     * what earlier listeners decided.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerPortal(PlayerPortalEvent e) {
        Player p = e.getPlayer();
        utils = new CooldownUtils();
        if (utils.hasCombatTag(p) || utils.hasPvPTimer(p)) {
            if (e.getTo().getWorld().getEnvironment() == World.Environment.NETHER) {
                p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("CombatTag.cantTeleportWhileTagged")));
                e.setCancelled(true);
            } else if (p.getWorld().getEnvironment() == World.Environment.THE_END) {
                e.setCancelled(false);
            }
        }
    }
}

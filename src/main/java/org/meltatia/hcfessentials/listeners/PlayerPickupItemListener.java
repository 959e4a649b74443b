/*
 * Stops players named in Utils.inMod from picking up items unless ModCommand.pickupItems is true;
 * the list is matched by player name, as in the other mod-mode checks.
 */
package org.meltatia.hcfessentials.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.Utils;

public class PlayerPickupItemListener implements Listener {

	@EventHandler
	public void onPlayerPickupitem(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		if(Utils.inMod.contains(p.getName()) && !(HCFEssentials.getInstance().getConfig().getBoolean("ModCommand.pickupItems"))) {
			e.setCancelled(true);
		}
	}

}

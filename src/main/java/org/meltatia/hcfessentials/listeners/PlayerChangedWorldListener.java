/*
 * Checks on each world change whether a combat-tagged player has left the world named by
 * CombatTag.overworldName; the name match ignores case.
 */
package org.meltatia.hcfessentials.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.CooldownUtils;

public class PlayerChangedWorldListener implements Listener {

	CooldownUtils utils;
	
	@EventHandler
	public void onPlayerWorldChange(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		
		// A new CooldownUtils is made for each world change.
		utils = new CooldownUtils();
		
		if(e.getFrom().getName().equalsIgnoreCase(HCFEssentials.getInstance().getConfig().getString("CombatTag.overworldName")) && utils.hasCombatTag(p)) {
		}
	}

}

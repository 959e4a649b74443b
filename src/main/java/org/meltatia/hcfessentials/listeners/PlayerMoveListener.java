/*
 * Pins each frozen player in place by setting every move's destination back to where the move
 * started.
 */
package org.meltatia.hcfessentials.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.meltatia.hcfessentials.utils.Utils;

// Frozen players stay where they stand
public class PlayerMoveListener implements Listener {

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		// Frozen players are looked up by name, not by UUID.
		if(Utils.frozen.contains(e.getPlayer().getName())) {
			e.setTo(e.getFrom());
		}
	}

}

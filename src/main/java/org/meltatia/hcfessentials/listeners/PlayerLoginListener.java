/*
 * Refuses login to a deathbanned player and uses Deathban.loginWhenDeathbanned as the kick
 * message.
 */
package org.meltatia.hcfessentials.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;
import org.meltatia.hcfessentials.utils.Utils;

public class PlayerLoginListener implements Listener {

	HCFEssentialsApi api;
	
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		
		// A new HCFEssentialsApi is made for each login attempt.
		api = new HCFEssentialsApi();
		
		if(api.isDeathbanned(p)) {
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, Utils.color(HCFEssentials.getInstance().getConfig().getString("Deathban.loginWhenDeathbanned")));
		} else {
			return;
		}

	}

}

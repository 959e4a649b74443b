package org.meltatia.hcfessentials.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.Utils;

public class PlayerCommandPreProcessListener implements Listener {

	@EventHandler
	public void onPlayerCommandPreProcess(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// Matching is case-insensitive because the message is lowercased, and it compares the
		// whole line, arguments included.
		String message = e.getMessage().toLowerCase();
		
		// Any command starting with these prefixes is swallowed and answered with the plugin
		// version line.
		if(message.startsWith("/hcfe") || message.startsWith("/exampledev")) {
			e.setCancelled(true);
			p.sendMessage(Utils.color("&6(&aHCFEssentials&6) &6- version &e" + HCFEssentials.getInstance().getDescription().getVersion() + " &6made by &nExampleDev"));
			return;
		}
		
		// The blocked list holds full lowercased lines without the slash, such as "pl"; "/pl x" would
		// not match. The bypass permission is that same line.
		String command = message.substring(1);
		if(HCFEssentials.getInstance().getConfig().getStringList("BlockedCommands.commands").contains(command) && !p.hasPermission("hcfe.blockedcommands." + command)) {
			e.setCancelled(true);
			p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("BlockedCommands.message")));
		}
		
		
	}

}

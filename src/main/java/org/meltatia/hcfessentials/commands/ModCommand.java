/*
 * Toggles a player's mod mode, tracked by name in Utils.inMod. Entering turns on flight, vanish
 * and creative mode as the ModCommand config flags allow, and the next use turns them back off.
 */
package org.meltatia.hcfessentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;
import org.meltatia.hcfessentials.utils.Utils;

public class ModCommand implements CommandExecutor {
	
	HCFEssentialsApi api;
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,String[] args) {
		// This player check runs before the command name check, so the console gets this reply for
		// any command routed here.
		if(!(sender instanceof Player)) {
			sender.sendMessage("Players only!");
			return true;
		}
		
		Player p = (Player)sender;
		api = new HCFEssentialsApi();
		
		if(command.getName().equalsIgnoreCase("mod")) {
			if(!p.hasPermission("hcfe.mod")) {
				p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Messages.noPerm")));
				return true;
			}
			// The flags are read again on every use, so if one changes in the config between
			// entering and leaving, that undo step is skipped or applied to a player who never had
			// it.
			boolean fly = HCFEssentials.getInstance().getConfig().getBoolean("ModCommand.fly");
			boolean vanish = HCFEssentials.getInstance().getConfig().getBoolean("ModCommand.vanish");
			boolean creative = HCFEssentials.getInstance().getConfig().getBoolean("ModCommand.creative");
			
					if(!Utils.inMod.contains(p.getName())) {
						if(fly) {
							p.setAllowFlight(true);
							p.setFlying(true);
						}
						if(vanish) {
							Utils.vanish(p);
						}
						if(creative) {
							p.setGameMode(GameMode.CREATIVE);
						}
						p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("ModCommand.on")));
						Utils.inMod.add(p.getName());
						return true;
					}else {
						if(fly) {
							p.setAllowFlight(false);
							p.setFlying(false);
						}
						if(vanish) {
							// Vanish is undone by having every online player show this player
							// again.
							for(Player players : Bukkit.getOnlinePlayers()) {
								players.showPlayer(p);
							}
						}
						if(creative) {
							// Leaving always sets survival, whatever mode the player was in before
							// entering.
							p.setGameMode(GameMode.SURVIVAL);
						}
						p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("ModCommand.off")));
						Utils.inMod.remove(p.getName());
						return true;
					}
				}
		return false;
	}
}

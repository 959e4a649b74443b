/*
 * Toggles whether an online player is frozen by adding or removing their name in the shared
 * Utils.frozen set, then messages both sides from config templates. Only the form /freeze <player>
 * changes anything; no arguments gives the usage message.
 */
package org.meltatia.hcfessentials.commands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.Utils;

public class FreezeCommand implements CommandExecutor {

	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String s,String[] args) {
		if(command.getName().equalsIgnoreCase("freeze")) {
			if(!sender.hasPermission("hcfe.freeze")) {
				sender.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Messages.noPerm")));
				return true;
			}
			if(args.length == 0) {
				sender.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Freeze.usage")));
				return true;
			}
			// getPlayer matches online players only and returns null otherwise.
			if(args.length == 1) {
				Player t = HCFEssentials.getInstance().getServer().getPlayer(args[0]);
				
				if(t == null) {
					sender.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Messages.notOnline")));
					return true;
				}
				
				// Membership decides the direction: an absent name is frozen and a present one
				// unfrozen, so a second run on the same player undoes the first.
				if(!Utils.frozen.contains(t.getName())) {
					Utils.frozen.add(t.getName());
					
					List<String> messages = HCFEssentials.getInstance().getConfig().getStringList("Freeze.frozen");
					
					// Each line of the Freeze.frozen list goes to the target with {player} set to
					// the sender's name; the sender gets one line naming the target.
					for(String string : messages) {
						t.sendMessage(Utils.color(string.replace("{player}", sender.getName())));
					}
					
					sender.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
							("Freeze.froze").replace("{player}", t.getName())));
					
					return true;
				}else {
					Utils.frozen.remove(t.getName());
					
					t.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
							("Freeze.unfrozen").replace("{player}", sender.getName())));
					
					sender.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
							("Freeze.unfroze").replace("{player}", t.getName())));
					
					return true;
				}
			}
		}
		// Reached for another command name or for two or more arguments, which lets Bukkit show
		// the command's usage.
		return false;
	}
}

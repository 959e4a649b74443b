/*
 * Gives a named online player a chosen number of gold pickaxes renamed with the Wrench.wrenchName
 * config text. The sender is only messaged, so the console can use it as well as players. The
 * arguments must be exactly a player name and a number.
 */
package org.meltatia.hcfessentials.commands;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.Utils;

public class WrenchCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
		if(command.getName().equalsIgnoreCase("wrench")) {
			if(!sender.hasPermission("hcfe.wrench")){
				sender.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Messages.noPerm")));
				return true;
			}
			
			if(args.length != 2) {
				sender.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Wrench.usage")));
				return true;
			}
			
			Player p = HCFEssentials.getInstance().getServer().getPlayer(args[0]);
			
			if(p == null) {
				sender.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Messages.notOnline")));
				return true;
			}
			
			if(Utils.isInt(args[1])) {
				int amount = Integer.parseInt(args[1]);
				
				// One stack is built and named once, then the same ItemStack is passed to every
				// addItem call.
				ItemStack wrench = new ItemStack(Material.GOLD_PICKAXE);
				ItemMeta meta = wrench.getItemMeta();
				
				String wrenchName = HCFEssentials.getInstance().getConfig().getString("Wrench.wrenchName");
				
				meta.setDisplayName(Utils.color(wrenchName));
				wrench.setItemMeta(meta);
				
				// addItem's leftover map is ignored, so a wrench that does not fit is lost; the loop
				// adds one wrench per pass, so a large amount means many calls.
				for(int i = 0; i < amount; i++) {
					p.getInventory().addItem(wrench);
				}
					
				// If the amount is 0 or less the loop adds nothing, yet both messages are still
				// sent.
				p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Wrench.givenWrench")));
				sender.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Wrench.gaveWrench")));
				return true;
			}else
				sender.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Messages.invalidNumber")));
		}
		// Reached for another command name and also after the invalid-number message, so Bukkit
		// shows the usage as well.
		return false;
	}
}

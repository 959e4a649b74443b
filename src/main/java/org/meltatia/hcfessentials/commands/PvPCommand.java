/*
 * Handles /pvp and its subcommands for players: help with no arguments, showing one's own lives,
 * dropping one's own or another online player's PvP timer, spending a life to lift another
 * player's deathban, and showing a player's stored stats. Life and deathban changes go through
 * HCFEssentialsApi, which writes the per-player YAML files, while timers go through CooldownUtils.
 * Any unmatched form falls to return false, so Bukkit shows the command's usage.
 */
package org.meltatia.hcfessentials.commands;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;
import org.meltatia.hcfessentials.utils.CooldownUtils;
import org.meltatia.hcfessentials.utils.Utils;

public class PvPCommand implements CommandExecutor {
	HCFEssentialsApi api;
	CooldownUtils utils;

	@Override
	public boolean onCommand(CommandSender sender, Command command, String s,String[] args) {
		if(command.getName().equalsIgnoreCase("pvp")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage("Please use this command as a player!");
				return true;
			}
			// Both helpers are recreated on every run, so the fields carry no state between uses.
			api = new HCFEssentialsApi();
			utils = new CooldownUtils();
			Player p = (Player)sender;
			
			if(args.length == 0) {
				List<String> helpMessages = HCFEssentials.getInstance().getConfig().getStringList("PvPCommand.help");
				for(String string : helpMessages) {
					p.sendMessage(Utils.color(string));
				}
				return true;
			}
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("lives")) {
					// Lives come from the sender's own file, and a missing value reads as 0.
					p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
							("PvPCommand.lives").replace("{lives}", api.getLives(p) + "")));
					return true;
				}
				if(args[0].equalsIgnoreCase("enable")) {
					// A player without a timer only gets the noPvPTimer message, and nothing
					// changes.
					if(!utils.hasPvPTimer(p)) {
						p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
								("PvPCommand.noPvPTimer")));
						return true;
					}
					// Setting the timer to 1 second leaves it to run out then instead of removing
					// it here.
					utils.setPvPTimer(p, 1);
					p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
							("PvPCommand.removedPvpTimer")));
					return true;
				}
				// With no target name, revive only prints its usage, after the same permission
				// check as the two-argument form.
				if(args[0].equalsIgnoreCase("revive")) {
					if(!p.hasPermission("hcfe.revive")) {
						p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
										("Messages.noPerm")));
						return true;
					}
					p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
							("PvPCommand.reviveUsage")));
					return true;
				}
			}
			if(args.length == 2) {
				if(args[0].equalsIgnoreCase("revive")) {
					if(!p.hasPermission("hcfe.revive")) {
						p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
								("Messages.noPerm")));
						return true;
					}
					// Deathbanned players cannot join, so the target is looked up online or not.
					OfflinePlayer t = Bukkit.getServer().getOfflinePlayer(args[1]);
					int pLives = api.getLives(p);
					
					// The reviver pays with one of their own lives, so they need at least 1; with
					// exactly 1 the revive goes through and leaves them at 0.
					if(pLives < 1) {
						p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
								("PvPCommand.notEnoughLives")));
						return true;
					}
					
					// This check uses the in-memory deathban map, so a target whose file says
					// deathbanned but who is not in the map is refused.
					if(!api.isDeathbanned(t)) {
						p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
								("PvPCommand.notDeathbanned")));
						return true;
					}
					
					// Both writes happen only after both checks pass: the target's ban is cleared
					// in the file and the map, then the reviver's lives drop by one, for example
					// from 3 to 2.
					api.removeDeathban(t);
					api.removeLives(p, 1);
					
					
					p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
							("PvPCommand.revivedPlayer").replace("{player}", t.getName())));
					
					return true;
				}
				if(args[0].equalsIgnoreCase("stats")) {
					if(!p.hasPermission("hcfe.stats")) {
						p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString
								("Messages.noPerm")));
						return true;
					}
					// Stats are read straight from the target's file, online or not.
					OfflinePlayer t = Bukkit.getServer().getOfflinePlayer(args[1]);
					String uuid = t.getUniqueId().toString();
					File file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
					YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
					
					int kills = config.getInt("Kills");
					int deaths = config.getInt("Deaths");
					int lives = config.getInt("Lives");
					// Unlike revive, this reads the deathbanned flag from the file, not the
					// in-memory map.
					boolean deathbanned = config.getBoolean("Deathbanned");
							
							List<String> stats = HCFEssentials.getInstance().getConfig().getStringList("StatsFormat");
							
								for(String string : stats) 
									p.sendMessage(Utils.color(string.replace("{player}", t.getName()).replace("{kills}", kills + "")
			                   .replace("{deaths}", deaths + "")
			                   .replace("{lives}", lives + "")
			                   .replace("{deathbanned}", deathbanned + "")
			                   .replace("{uuid}", t.getUniqueId()
									.toString())));
								
								return true;
							}
				
				if(args[0].equalsIgnoreCase("enable")) {
					// This form needs the enable.others permission, and the target must be online
					// because the timer is set on a Player.
					if(!sender.hasPermission("hcfe.enable.others")) {
						sender.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig()
								.getString("Messages.noPerm")));
						return true;
					}
					
					Player t = HCFEssentials.getInstance().getServer().getPlayer(args[1]);
					
					if(t == null) {
						sender.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig()
								.getString("Messages.notOnline")));
						return true;
					}
					
					utils.setPvPTimer(t, 1);
					
					p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig()
							.getString("PvPCommand.removedOthersTimer")));
					
					return true;
				}
				
			}
		}
		return false;
	}
}

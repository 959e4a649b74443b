/*
 * Handles join setup. The player gets a scoreboard. On a first join, players/<uuid>.yml is created
 * with Kills, Deaths and Lives at zero plus the current rank, and the PvP timer starts. Online
 * mod-mode players are hidden from the player while vanish is on, and Rank is rewritten when the
 * primary group has changed. The Rank saved here is what the death handler reads for the deathban
 * length.
 */
package org.meltatia.hcfessentials.listeners;

import java.io.File;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.CooldownUtils;
import org.meltatia.hcfessentials.utils.Utils;

public class PlayerJoinListener implements Listener {

	CooldownUtils utils;
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		Utils.setScoreboard(p);
		String uuid = p.getUniqueId().toString();
		
		utils = new CooldownUtils();
		
		File file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		String rank = HCFEssentials.getInstance().perms.getPrimaryGroup(p);
		int pvpTimerTime = HCFEssentials.getInstance().getConfig().getInt("PvPTimer.timerCooldownTime");
		
		// Only a join with no player file yet seeds the stats and starts the PvP timer, so later
		// joins never restart it.
		if(!file.exists()) {
			config.set("Kills", 0);
			config.set("Deaths", 0);
			config.set("Lives", 0);
			config.set("Rank", rank);
			HCFEssentials.save(config, file);
			utils.setPvPTimer(p, pvpTimerTime);
		}
		
		
		// While this option is true, players in mod mode are hidden from the joining player, unless
		// they hold both hcfe.mod and hcfe.admin, as in Utils.vanish.
		if(HCFEssentials.getInstance().getConfig().getBoolean("ModCommand.vanish") && !(p.hasPermission("hcfe.mod") && p.hasPermission("hcfe.admin"))) {
			for(Player players : Bukkit.getOnlinePlayers()) {
				if(Utils.inMod.contains(players.getName())) {
					p.hidePlayer(players);
				}
			}
		}
		
		// Objects.equals copes with a null group or a missing Rank; on a first join the two values
		// match, so there is no second save.
		if(!Objects.equals(rank, config.getString("Rank"))) {
			config.set("Rank", rank);
			HCFEssentials.save(config, file);
		} else {
			return;
		}
	}
	
}

/*
 * Treats a villager killed by a player as a combat-log NPC. The UUIDs listed in inventories.yml
 * are checked against the villager's metadata keys. For each match, the stored inventory is
 * restored at the villager's location, the killer gains one kill, and Logout.combatLogNpcDied is
 * broadcast with the logged player's name.
 */
package org.meltatia.hcfessentials.listeners;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;
import org.meltatia.hcfessentials.utils.Utils;

// Combat-log NPC deaths: drop the logged player's inventory
public class EntityDeathListener implements Listener {

	HCFEssentialsApi api;
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		if(e.getEntity() instanceof Villager) {
			Villager v = (Villager) e.getEntity();
			// A combat-log NPC killed by a player adds a kill to the killer.
			if(v.getKiller() instanceof Player) {
				Player k = v.getKiller();
				
				api = new HCFEssentialsApi();
				
				// inventories.yml is read fresh on each such death, so the list holds whatever was
				// last saved.
				File file = new File(HCFEssentials.getInstance().getDataFolder(), "inventories.yml");
				YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
				List<String> uuid = config.getStringList("UUIDs");
				
				for(String s : uuid) {
					// A villager carrying several listed UUID keys restores, counts and broadcasts
					// once per key.
					if(v.hasMetadata(s)) {
						UUID id = UUID.fromString(s);
						OfflinePlayer p = HCFEssentials.getInstance().getServer().getOfflinePlayer(id);
						Utils.restoreInventory(s, v.getLocation(), v.getWorld());
						api.addKills(k, 1);
						Bukkit.broadcastMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Logout.combatLogNpcDied").replace("{player}", p.getName())));
					}
				}
			}
		}
	}
	
}

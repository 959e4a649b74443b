/*
 * Reads and updates per-player kills, deaths and lives, plus a deathbanned flag, each kept in one
 * YAML file per player UUID under the players folder of the plugin's data folder. It also answers
 * state questions from in-memory collections in Utils and from CooldownUtils. Every file-backed
 * method loads the file fresh, changes or reads one key and saves through HCFEssentials.save, so
 * no copy is cached between calls. Deathban state lives in two places, the file's Deathbanned flag
 * and the Utils.deathban map keyed by UUID, and only removeDeathban changes both.
 */
package org.meltatia.hcfessentials.api;

import java.io.File;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.CooldownUtils;
import org.meltatia.hcfessentials.utils.Utils;

public class HCFEssentialsApi {
	
	/**
	 * Every method that touches a file reassigns both fields before using them, so nothing read in
	 * one call reaches the next.
	 */
	private File file;
	private YamlConfiguration config;

	public void addKills(Player p, int i) {
		String uuid = p.getUniqueId().toString();
		file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		// getInt gives 0 for a missing key, so a player with no stored kills counts from 0; adding
		// 3 then stores 3.
		int kills = config.getInt("Kills");
		config.set("Kills", kills + i);
		HCFEssentials.save(config, file);
	}

	public void addDeaths(Player p, int i) {
		String uuid = p.getUniqueId().toString();
		file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		int deaths = config.getInt("Deaths");
		deaths += i;
		config.set("Deaths", deaths);
		HCFEssentials.save(config, file);
	}

	public void addLives(Player p, int i) {
		String uuid = p.getUniqueId().toString();
		file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		int lives = config.getInt("Lives");
		config.set("Lives", lives + i);
		HCFEssentials.save(config, file);
	}

	/**
	 * The subtraction has no lower bound, so 0 lives minus 1 stores -1; the revive command checks
	 * for at least 1 life before calling this.
	 */
	public void removeLives(Player p, int i) {
		String uuid = p.getUniqueId().toString();
		file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		int lives = config.getInt("Lives");
		config.set("Lives", lives - i);
		HCFEssentials.save(config, file);
	}

	/**
	 * Clears the ban in both stores: the file flag becomes false and the UUID leaves the in-memory
	 * map that isDeathbanned reads.
	 */
	public void removeDeathban(OfflinePlayer p) {
		String uuid = p.getUniqueId().toString();
		file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		config.set("Deathbanned", false);
		Utils.deathban.remove(p.getUniqueId());
		HCFEssentials.save(config, file);
	}

	public void setKills(Player p, int i) {
		String uuid = p.getUniqueId().toString();
		file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		config.set("Kills", i);
		HCFEssentials.save(config, file);
	}

	public void setDeaths(Player p, int i) {
		String uuid = p.getUniqueId().toString();
		file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		config.set("Deaths", i);
		HCFEssentials.save(config, file);
	}

	public void setLives(Player p, int i) {
		String uuid = p.getUniqueId().toString();
		file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		config.set("Lives", i);
		HCFEssentials.save(config, file);
	}
	
	/**
	 * Sets only the file flag and leaves the in-memory map alone, so this call by itself does not
	 * make isDeathbanned return true.
	 */
	public void setDeathbanned(Player p) {
		String uuid = p.getUniqueId().toString();
		file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		config.set("Deathbanned", true);
		HCFEssentials.save(config, file);
	}

	public int getKills(Player p) {
		String uuid = p.getUniqueId().toString();
		file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		return config.getInt("Kills");
	}

	public int getDeaths(Player p) {
		String uuid = p.getUniqueId().toString();
		file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		return config.getInt("Deaths");
	}

	public int getLives(Player p) {
		String uuid = p.getUniqueId().toString();
		file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + uuid + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		return config.getInt("Lives");
	}

	/**
	 * Reads the in-memory map, not the file, and unboxes its value to int, so callers check
	 * isDeathbanned first; an absent UUID gives no value to unbox.
	 */
	public int getDeathbanTime(Player p) {
		return Utils.deathban.get(p.getUniqueId());
	}

	/**
	 * Frozen and mod mode key on player name, while the tag, PvP timer, pearl cooldown and deathban
	 * key on UUID; a rename changes the answer for the name-keyed sets.
	 */
	public boolean isFrozen(Player p) {
		return Utils.frozen.contains(p.getName());
	}

	public boolean isTagged(Player p) {
		return new CooldownUtils().hasCombatTag(p);
	}

	public boolean hasPvPTimer(Player p) {
		return new CooldownUtils().hasPvPTimer(p);
	}
	
	public boolean hasEnderpearlCooldown(Player p) {
		return new CooldownUtils().hasEnderpearlDelay(p);
	}
	
	/**
	 * Answers from the in-memory map only, so it can disagree with the Deathbanned flag that the
	 * stats command reads from the file.
	 */
	public boolean isDeathbanned(OfflinePlayer p) {
		return Utils.deathban.containsKey(p.getUniqueId());
	}
	
	public boolean isInModMode(Player p) {
		return Utils.inMod.contains(p.getName());
	}
	
}

/*
 * Records each player death and sets its chat message. The victim's kill count is read, deaths are
 * increased, and the deathban length comes from the rank saved in the player's file. A positive
 * length puts seconds into Utils.deathban, marks the player and starts DeathbanManager's
 * countdown. A player killer gains one kill and gets FightDeathMessage with the held item's name;
 * self-kills and other deaths get per-cause messages. Each branch that sets a message also strikes
 * a lightning effect at the victim's location.
 */
package org.meltatia.hcfessentials.listeners;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;
import org.meltatia.hcfessentials.utils.DeathbanManager;
import org.meltatia.hcfessentials.utils.ItemNames;
import org.meltatia.hcfessentials.utils.Utils;

// Death messages per cause, with a lightning effect
public class PlayerDeathListener implements Listener {

	/**
	 * Replaced with a new HCFEssentialsApi on each death.
	 */
	HCFEssentialsApi api;
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		
		api = new HCFEssentialsApi();
		// Read before any stats change, so {pKills} and {vKills} show the victim's kills at the
		// moment of death.
		int pKills = api.getKills(p);
		api.addDeaths(p, 1);
		
		// The rank stored at join picks the deathban length: VIP reads Deathban.vipTime, in minutes.
		// A rank with no time set is not deathbanned.
		File file = new File(HCFEssentials.getInstance().getDataFolder(), "players/" + p.getUniqueId().toString() + ".yml");
		String rank = YamlConfiguration.loadConfiguration(file).getString("Rank");
		// A missing Rank becomes the text "null", giving the key "Deathban.nullTime"; a key that
		// is not set reads as 0, so no deathban.
		int minutes = HCFEssentials.getInstance().getConfig().getInt("Deathban." + (rank + "").toLowerCase() + "Time");
		// A death while already deathbanned resets the time; the countdown already running counts it.
		if(minutes > 0) {
			// Utils.deathban holds seconds: 90 minutes is stored as 5400.
			Utils.deathban.put(p.getUniqueId(), minutes * 60);
			api.setDeathbanned(p);
			DeathbanManager.runDeathban(p);
			// Minutes are split for the message: 90 gives {hours} 1 and {minutes} 30.
			p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Deathban.deathbanMessage").replace("{hours}", minutes / 60 + "").replace("{minutes}", minutes % 60 + "")));
		}
		if(p.getKiller() instanceof Player) {
			Player k = p.getKiller();
			
			// The self-kill message applies only when getKiller returns the victim's own object;
			// no kill is added in that case.
			if(p == k) {
				e.setDeathMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("DeathMessages.KilledSelfDeathMessage").replace("{player}", p.getName()).replace("{pKills}",  pKills + "")));
				p.getWorld().strikeLightningEffect(p.getLocation());
				return;
			}
			
			// The kill is added before the count is read, so a killer who had 4 kills shows
			// {kKills} as 5.
			api.addKills(k, 1);
			int newkKills = api.getKills(k);
			ItemStack item = k.getItemInHand();
			// {kKills} is replaced after Utils.color runs, while the other placeholders are
			// replaced before it.
			e.setDeathMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("DeathMessages.FightDeathMessage").replace("{itemName}", ItemNames.getFriendlyName(item, true )).replace("{victim}", p.getName()).replace("{killer}", k.getName()).replace("{vKills}", pKills + "")).replace("{kKills}", newkKills + ""));
			p.getWorld().strikeLightningEffect(p.getLocation());
		} else {
			// Deaths with no player killer pick a message by the last damage cause; the checks
			// chain so only the first matching cause applies, and no recorded cause is any other.
			DamageCause cause = p.getLastDamageCause() == null ? null : p.getLastDamageCause().getCause();
			if(cause == DamageCause.LAVA) {
				e.setDeathMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("DeathMessages.LavaDeathMessage").replace("{player}", p.getName()).replace("{pKills}",  pKills + "")));
				p.getWorld().strikeLightningEffect(p.getLocation());
			} 
			else {
				if(cause == DamageCause.FALL) {
					e.setDeathMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("DeathMessages.FallDeathMessage").replace("{player}", p.getName()).replace("{pKills}",  pKills + "")));
					p.getWorld().strikeLightningEffect(p.getLocation());
				}
				else {
					if(cause == DamageCause.SUFFOCATION) {
						e.setDeathMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("DeathMessages.SuffocationDeathMessage").replace("{player}", p.getName()).replace("{pKills}",  pKills + "")));
						p.getWorld().strikeLightningEffect(p.getLocation());
					}
					else {
						// Only ENTITY_EXPLOSION matches here; BLOCK_EXPLOSION falls through to
						// OtherDeathMessage.
						if(cause == DamageCause.ENTITY_EXPLOSION) {
							e.setDeathMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("DeathMessages.ExplosionDeathMessage").replace("{player}", p.getName()).replace("{pKills}",  pKills + "")));
							p.getWorld().strikeLightningEffect(p.getLocation());
						}
						else {
							if(cause == DamageCause.DROWNING) {
								e.setDeathMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("DeathMessages.DrowningDeathMessage").replace("{player}", p.getName()).replace("{pKills}",  pKills + "")));
								p.getWorld().strikeLightningEffect(p.getLocation());
							}
							else {
								// Only FIRE matches; FIRE_TICK, the burning that goes on after
								// leaving the fire, falls through to OtherDeathMessage.
								if(cause == DamageCause.FIRE) {
									e.setDeathMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("DeathMessages.BurnDeathMessage").replace("{player}", p.getName()).replace("{pKills}",  pKills + "")));
									p.getWorld().strikeLightningEffect(p.getLocation());
								}
								else {
									if(cause == DamageCause.STARVATION) {
										e.setDeathMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("DeathMessages.StarveDeathMessage").replace("{player}", p.getName()).replace("{pKills}",  pKills + "")));
										p.getWorld().strikeLightningEffect(p.getLocation());
									}
									else {
										// Any cause not listed, such as void or mob melee, uses
										// DeathMessages.OtherDeathMessage.
										if(cause == DamageCause.SUICIDE) {
											// SUICIDE uses KilledSelfDeathMessage, the same key as
											// a player who kills themself.
											e.setDeathMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("DeathMessages.KilledSelfDeathMessage").replace("{player}", p.getName()).replace("{pKills}",  pKills + "")));
											p.getWorld().strikeLightningEffect(p.getLocation());
										}
										else {
											e.setDeathMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("DeathMessages.OtherDeathMessage").replace("{player}", p.getName()).replace("{pKills}",  pKills + "")));
											p.getWorld().strikeLightningEffect(p.getLocation());
										}
									}
								}
							}
						}
					}
				}
			}
		}

	}

}

/*
 * Blocks player-versus-player damage for mod mode, freeze and PvP timers, and combat-tags both
 * sides when a hit stands. The attacker is either the damaging player or the player who shot the
 * projectile; other damagers are ignored. Each failed check cancels the event and sends its own
 * config message to the attacker, so one hit can send several messages. Only a hit left
 * uncancelled gives both players CombatTag.time through CooldownUtils, plus a scoreboard for
 * either one that has no EBoard.
 */
package org.meltatia.hcfessentials.listeners;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;
import org.meltatia.hcfessentials.utils.CooldownUtils;
import org.meltatia.hcfessentials.utils.EBoard;
import org.meltatia.hcfessentials.utils.Utils;

// Only allow damaging if not in pvp timer & if no freeze etc & also set combat tag
public class EntityDamageByEntityListener implements Listener {

	HCFEssentialsApi api;
	CooldownUtils utils;
	
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			
			// Both helpers are replaced with new instances on each hit taken by a player.
			api = new HCFEssentialsApi();
			utils = new CooldownUtils();
			
			if(e.getDamager() instanceof Player || e.getDamager() instanceof Projectile) {
				Player d;
				if(e.getDamager() instanceof Player) {
					d = (Player) e.getDamager();
				} else {
					// A projectile from a non-player shooter, such as a mob, is ignored entirely.
					if(!(((Projectile) e.getDamager()).getShooter() instanceof Player)) return;
					d = (Player) ((Projectile) e.getDamager()).getShooter();
				}
				
				// This check comes after the attacker is found, so hits already cancelled by other
				// handlers send no messages and set no tags.
				if(e.isCancelled()) return;
				
				boolean damageInModMode = HCFEssentials.getInstance().getConfig().getBoolean("ModCommand.damageOthers");
				// With ModCommand.damageOthers false, any attacker named in Utils.inMod deals no
				// damage.
				if(Utils.inMod.contains(d.getName()) && !damageInModMode) {
					d.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("ModCommand.damagedPlayerWhenInModMode")));
					e.setCancelled(true);
				}
				if(api.isFrozen(p)) {
					d.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Freeze.hitFrozenPlayer")));
					e.setCancelled(true);
				}
				if(api.isFrozen(d)) {
					d.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("Freeze.hitSomeoneWhenFrozen")));
					e.setCancelled(true);
				}
				// The victim's timer and the attacker's timer both block, so a player with a PvP
				// timer can neither be hit nor hit others.
				if(utils.hasPvPTimer(p)) {
					d.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("PvPTimer.hitPlayerInPvPTimer")));
					e.setCancelled(true);
				}
				if(utils.hasPvPTimer(d)) {
					d.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("PvPTimer.attackedWithPvPTimer")));
					e.setCancelled(true);
				}
				if(!e.isCancelled()) {
					// Each accepted hit resets both tags to the full configured time.
					int time = HCFEssentials.getInstance().getConfig().getInt("CombatTag.time");
					utils.setCombatTagTime(p, time);
					utils.setCombatTagTime(d, time);
					if(EBoard.get(p) == null) Utils.setScoreboard(p);
					if(EBoard.get(d) == null) Utils.setScoreboard(d);
				}
			}
		}
	}

}

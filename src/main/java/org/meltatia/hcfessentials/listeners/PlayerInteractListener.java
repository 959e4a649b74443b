/*
 * Enforces an ender pearl cooldown on right-clicks made with a pearl in hand. A click during the
 * delay is cancelled and the player is told how many seconds are left. Otherwise the cooldown
 * starts with EnderpearlCooldown.time, and the player gets a scoreboard if EBoard has none.
 */
package org.meltatia.hcfessentials.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.CooldownUtils;
import org.meltatia.hcfessentials.utils.EBoard;
import org.meltatia.hcfessentials.utils.Utils;

// Enderpearl cooldown
public class PlayerInteractListener implements Listener {

	CooldownUtils utils;
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		utils = new CooldownUtils();
		
		// Left clicks and physical actions never touch the cooldown.
		if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && p.getItemInHand().getType() == Material.ENDER_PEARL) {
			if(utils.hasEnderpearlDelay(p)) {
				e.setCancelled(true);
				// Resyncs the client after the cancel so the pearl shows as still held.
				p.updateInventory();
				// The stored value is read as an end time in milliseconds, and the division rounds
				// down: 4,700 ms left shows as 4 seconds.
				long seconds = (CooldownUtils.enderpearl.get(p.getUniqueId()) - System.currentTimeMillis()) / 1000L;
				p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("EnderpearlCooldown.stillInCooldown").replace("{seconds}", seconds + "")));
			} else {
				// The cooldown starts on the click itself.
				utils.setEnderpearlCooldown(p, HCFEssentials.getInstance().getConfig().getInt("EnderpearlCooldown.time"));
				if(EBoard.get(p) == null) Utils.setScoreboard(p);
			}
		}
	}

}

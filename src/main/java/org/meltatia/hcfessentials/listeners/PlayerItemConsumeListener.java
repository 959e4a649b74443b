/*
 * Stops the player from consuming an item listed in BlockedPotions.items as "id:data". A match
 * clears the held item, cancels the event and sends BlockedPotions.message.
 */
package org.meltatia.hcfessentials.listeners;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.Utils;

public class PlayerItemConsumeListener implements Listener {

	@EventHandler
	public void onPlayerItemConsume(PlayerItemConsumeEvent e) {
		Player p = e.getPlayer();
		
		try {	
			for(String pots : HCFEssentials.getInstance().getConfig().getStringList("BlockedPotions.items")) {
				String[] parse = pots.split(":");
				
				// The type id is read as an int here, while the data part must still fit in a
				// short.
				int id = Integer.parseInt(parse[0]);
				short data = Short.parseShort(parse[1]);
				
				if(e.getItem().getTypeId() == id && e.getItem().getDurability() == data) {
					// The whole hand slot is cleared, so a matching stack loses every item in it.
					p.getInventory().setItemInHand(null);
					e.setCancelled(true);
					p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("BlockedPotions.message")));
					p.updateInventory();
				}
			}
			
		} catch (Exception ex) {
			// A bad entry stops checking the rest of the list for this item and warns holders of
			// hcfe.admin.
			Bukkit.broadcast(Utils.color("&4The BlockedPotions section of your config file has an error! Please double check it!"), "hcfe.admin");
		}
		if(e.getItem().getType() == Material.GOLDEN_APPLE && e.getItem().getDurability() == 1) {
			
		}
	}
	
}

/*
 * Removes blocked items clicked inside a brewing inventory. Each BlockedPotions.items entry is
 * "id:data"; a clicked item whose type id and durability both match is cleared, and the player is
 * told BlockedPotions.message.
 */
package org.meltatia.hcfessentials.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.Utils;

public class InventoryClickListener implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getType() == InventoryType.BREWING) {
			try {
				for(String pots : HCFEssentials.getInstance().getConfig().getStringList("BlockedPotions.items")) {
					// An entry "10:5" gives type id 10 and data 5; both parts must fit in a short.
					String[] parse = pots.split(":");
					
					short id = Short.parseShort(parse[0]);
					short data = Short.parseShort(parse[1]);
					
					if(e.getCurrentItem() != null && e.getCurrentItem().getTypeId() == id && e.getCurrentItem().getDurability() == data) {
						e.setCurrentItem(null);
						p.sendMessage(Utils.color(HCFEssentials.getInstance().getConfig().getString("BlockedPotions.message")));
					}
				}
			} catch(Exception ex) {
				// A bad entry, such as one with no colon or with text that is not a number, stops
				// checking for this click, and the warning goes to holders of hcfe.admin.
				Bukkit.broadcast(Utils.color("&4The BlockedPotions section of your config file has an error! Please double check it!"), "hcfe.admin");
			}
		}
	}
}

/*
 * Clears the crafting result when it matches an id:data pair from the BlockedCrafting.items config
 * list. If any entry fails to parse, a config-error message is broadcast to holders of hcfe.admin
 * instead.
 */
package org.meltatia.hcfessentials.listeners;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.Utils;

// Blocked crafting: a listed result is taken out of the crafting grid
public class PrepareItemCraftListener implements Listener {

	@EventHandler
	public void onPrepareItemCraft(PrepareItemCraftEvent e) {
		try {
			for(String items : HCFEssentials.getInstance().getConfig().getStringList("BlockedCrafting.items")) {
				// Entries are "id:data", e.g. "322:1" for the enchanted golden apple.
				String[] parse = items.split(":");
				
				int id = Integer.parseInt(parse[0]);
				short data = Short.parseShort(parse[1]);
				
				ItemStack result = e.getInventory().getResult();
				// Both id and durability must match, so "322:1" blocks only that variant while
				// GOLDEN_APPLE:0 still crafts.
				if(result != null && result.getTypeId() == id && result.getDurability() == data) {
					e.getInventory().setResult(new ItemStack(Material.AIR));
				}
			}
		} catch (Exception ex) {
			// An entry without a colon, or with a non-numeric part such as "322-1", ends up here.
			Bukkit.broadcast(Utils.color("&4The BlockedCrafting section of your config file has an error! Please double check it!"), "hcfe.admin");
		}
	}

}

package org.meltatia.hcfessentials.listeners;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.meltatia.hcfessentials.HCFEssentials;

// Limits the enchanting table to the levels listed in BlockedEnchants
public class EnchantItemListener implements Listener {

	@EventHandler
	public void onEnchantItem(EnchantItemEvent e) {
		for(String enchants : HCFEssentials.getInstance().getConfig().getStringList("BlockedEnchants")) {
			// Each entry is "ENCHANT_NAME:level", the level being the most that enchantment may have.
			String[] parse = enchants.split(":");
			// An entry without a colon or with a non-numeric level throws out of the handler.
			int level = Integer.parseInt(parse[1]);
			
			for(Map.Entry<Enchantment, Integer> enchant : e.getEnchantsToAdd().entrySet()) {
				if(enchant.getKey().getName().equalsIgnoreCase(parse[0]) && enchant.getValue() > level) {
					// Setting the value lowers the level applied: DAMAGE_ALL 4 under a limit of 1
					// becomes 1.
					enchant.setValue(level);
				}
			}
		}
	}

}

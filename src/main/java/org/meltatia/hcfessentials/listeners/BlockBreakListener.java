/*
 * Turns a break made with a named gold pickaxe into a dropped spawner item. The tool must be a
 * GOLD_PICKAXE whose display name contains the colored Wrench.wrenchName; every other break passes
 * through untouched. With that tool, a block of any type id other than 52 is refused with
 * Wrench.canOnlyMineSpawners. Otherwise the break goes ahead, an item holding the spawner's
 * creature name and type is dropped at the block, and the tool is used up.
 */
package org.meltatia.hcfessentials.listeners;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.utils.Utils;

// Mining spawners with the wrench for pickaxe stuff; runs after other plug-ins and not on a break they cancelled
public class BlockBreakListener implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		
		String wrenchName = HCFEssentials.getInstance().getConfig().getString("Wrench.wrenchName");
		String spawnerColor = HCFEssentials.getInstance().getConfig().getString("Wrench.spawnerColor");
		String usedWrench = HCFEssentials.getInstance().getConfig().getString("Wrench.usedWrench");
		String onlySpawners = HCFEssentials.getInstance().getConfig().getString("Wrench.canOnlyMineSpawners");
		
		// An empty hand or any other item ends here, before the item meta is read.
		if(p.getItemInHand().getType() != Material.GOLD_PICKAXE) return;
		// Checked before the name is read, so getDisplayName is only called on a tool that has a
		// name.
		if(!p.getItemInHand().getItemMeta().hasDisplayName()) return;
		// The check is contains, not equals, so extra text around the configured name still
		// matches.
		if(p.getItemInHand().getItemMeta().getDisplayName().contains(Utils.color(wrenchName))) {
			if(e.getBlock().getTypeId() != 52) {
				e.setCancelled(true);
				p.sendMessage(Utils.color(onlySpawners));
				return;
			}
			ItemStack spawnerItemStack = new ItemStack(e.getBlock().getType());
			ItemMeta itemMeta = spawnerItemStack.getItemMeta();
			// A creature type name such as "Pig" gives spawnerColor + "PIG Spawner" before
			// coloring.
			itemMeta.setDisplayName(Utils.color(spawnerColor + ((CreatureSpawner)e.getBlock().getState()).getCreatureTypeName().toUpperCase() + " Spawner"));
			spawnerItemStack.setItemMeta(itemMeta);
			// The spawned entity's type id is stored as the item's durability, so the item keeps
			// which creature the spawner held.
			spawnerItemStack.setDurability(((CreatureSpawner)e.getBlock().getState()).getSpawnedType().getTypeId());
			e.setExpToDrop(0);
			e.getBlock().getWorld().dropItem(e.getBlock().getLocation(), spawnerItemStack);
			// The whole hand slot is cleared, so the wrench lasts one spawner; updateInventory
			// sends the change to the client.
			p.getInventory().setItemInHand(null);
			p.updateInventory();
			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 100, 100);
			p.sendMessage(Utils.color(usedWrench));
		}
	}

}

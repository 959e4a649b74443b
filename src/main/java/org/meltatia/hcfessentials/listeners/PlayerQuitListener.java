/*
 * Handles a player leaving while in one of two states. A frozen player is taken off the frozen
 * list, and if config says so, the console runs each listed command with the player's name filled
 * in. A combat-tagged player, when logout handling is enabled, is recorded in inventories.yml and
 * replaced by a named villager. That player's inventory is then stored and cleared, and the player
 * is killed.
 */
package org.meltatia.hcfessentials.listeners;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;
import org.meltatia.hcfessentials.utils.CooldownUtils;
import org.meltatia.hcfessentials.utils.Utils;

public class PlayerQuitListener implements Listener {
    HCFEssentialsApi api;
    CooldownUtils utils;

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        api = new HCFEssentialsApi();
        utils = new CooldownUtils();

        // Freeze wins: a player who is both frozen and tagged only goes through this branch.
        if (api.isFrozen(p)) {
            Utils.frozen.remove(p.getName());
            if (HCFEssentials.getInstance().getConfig().getBoolean("Freeze.banOnDisconnect")) {
                List<String> commands = HCFEssentials.getInstance().getConfig().getStringList("Freeze.commands");
                for (String cmd : commands) {
                    // Each {player} is replaced with the leaving player's name, and the commands
                    // run from the console in list order.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("{player}", p.getName()));
                }
            }
        } else if (utils.hasCombatTag(p)) {
            if (!HCFEssentials.getInstance().getConfig().getBoolean("Logout.enabled")) {
                return;
            }
            File file = new File(HCFEssentials.getInstance().getDataFolder(), "inventories.yml");
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            List<String> uuids = config.getStringList("UUIDs");
            // The add does not check for duplicates, so the same UUID appears twice if the file
            // already lists it.
            uuids.add(p.getUniqueId().toString());
            config.set("UUIDs", uuids);
            HCFEssentials.save(config, file);

            // Tagged player leaves a villager stand-in behind, marked with the player's UUID
            Villager v = (Villager) p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
            v.setAdult();
            v.setCustomName(Utils.color("&c" + p.getName()));
            v.setCustomNameVisible(true);
            v.setMetadata(p.getUniqueId().toString(), new FixedMetadataValue(HCFEssentials.getInstance(), true));

            // The inventory is saved before it is cleared because saveInventory reads the live
            // contents, and it is cleared before the kill so the death has nothing left to drop.
            Utils.saveInventory(p);
            p.getInventory().clear();
            p.setHealth(0D);

        }
    }
}

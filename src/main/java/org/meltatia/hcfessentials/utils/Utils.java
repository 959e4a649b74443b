/*
 * Holds plugin-wide static state, such as frozen and mod-mode names, timer maps and deathban
 * counts, along with helpers for colours, number checks, hiding players and formatting seconds. It
 * also sets up each player's refreshing scoreboard and moves a logged-out player's inventory in
 * and out of inventories.yml. Inventory entries sit under Logout.<uuid>, next to a UUIDs list that
 * PlayerQuitListener adds to and restoreInventory removes from.
 */
package org.meltatia.hcfessentials.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.meltatia.hcfessentials.HCFEssentials;

public class Utils {
    /**
     * Keyed by player name, unlike the UUID-keyed deathban map, so lookups must use the name.
     */
    public static ArrayList<String> frozen = new ArrayList<>();
    public static ArrayList<String> inMod = new ArrayList<>();
    public static HashMap<String, Integer> spawnTag = new HashMap<>();
    public static HashMap<String, Integer> pvpTimer = new HashMap<>();
    public static HashMap<String, Long> epcd = new HashMap<>();
    public static HashMap<UUID, Integer> deathban = new HashMap<>();

    public static CooldownUtils utils;

    public static String color(String msg) {
        // Turns & codes into colour codes, so '&cHi' shows in red.
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

    public static boolean isInt(String string) {
        try {
            Integer.parseInt(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void vanish(Player p) {
        for (Player players : Bukkit.getServer().getOnlinePlayers()) {
            // Only viewers who hold both hcfe.mod and hcfe.admin keep seeing the player. Everyone
            // else has the player hidden, including viewers who hold just one of those
            // permissions.
            if (players.hasPermission("hcfe.mod") && players.hasPermission("hcfe.admin")) {
                continue;
            }
            players.hidePlayer(p);
        }
    }

    /**
     * Splits whole seconds into days, hours, minutes and seconds. For example, 3725 gives '1 hour
     * 2:05', 60 gives '1:00', 45 gives '45', 7 gives '07', 0 gives '00', and a negative value
     * gives null.
     */
    public static String convertTime(long time) {
        if (time < 0) {
            return null;
        }
        long day = 0, hour = 0, minute = 0, second = 0;
        day = time / 86400;
        time -= day * 86400;
        hour = time / 3600;
        time -= hour * 3600;
        minute = time / 60;
        time -= minute * 60;
        second = time;

        String build = "";
        if (day > 0) {
            build = build + day + " day" + (day == 1 ? " " : "s ");
        }

        if (hour > 0) {
            build = build + hour + " hour" + (hour == 1 ? " " : "s ");
        }

        if (minute > 0) {
            build = build + minute + ":";
        }

        if ((second > 0) && (second > 9)) {
            build = build + second;
        }

        if ((second > 0 || minute > 0) && (second <= 9)) {
            build = build + "0" + second;
        }

        if (build.length() == 0) { // default when it's less than 1 second
            build = "00";
        }

        // trim removes the trailing space left when hours or days are the last part, so 3600 gives
        // '1 hour'.
        return build.trim();
    }

    public static void setScoreboard(Player p) {
        utils = new CooldownUtils();
        // setup replaces any board already stored for the player; the new board is then shown and
        // refreshed every 10 ticks.
        EBoard.setup(p);
        EBoard board = EBoard.get(p);
        board.setVisibility(true);
        board.setScoreboardInterval(10);
    }

    public static void saveInventory(Player p) {
        String uuid = p.getUniqueId().toString();
        File file = new File(HCFEssentials.getInstance().getDataFolder(), "inventories.yml");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

        // Writing under the player's UUID overwrites any earlier save for the same player.
        config.set("Logout." + uuid + ".inventoryContents", p.getInventory().getContents());
        config.set("Logout." + uuid + ".armorContents", p.getInventory().getArmorContents());
        HCFEssentials.save(config, file);
    }

    public static void restoreInventory(String uuid, Location loc, World world) {
        File file = new File(HCFEssentials.getInstance().getDataFolder(), "inventories.yml");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        // Expects both lists written by saveInventory for this UUID. Empty slots and air are
        // skipped, so only real items drop at the given location.
        ItemStack[] inventoryContents = ((List<ItemStack>) config.get("Logout." + uuid + ".inventoryContents")).toArray(new ItemStack[0]);
        ItemStack[] armorContents = ((List<ItemStack>) config.get("Logout." + uuid + ".armorContents")).toArray(new ItemStack[0]);
        for (ItemStack item : inventoryContents) {
            if (item != null && item.getType() != Material.AIR) {
                world.dropItemNaturally(loc, item);
            }
        }
        for (ItemStack item : armorContents) {
            if (item != null && item.getType() != Material.AIR) {
                world.dropItemNaturally(loc, item);
            }
        }

        // Removing the entry and the UUID keeps the same items from dropping twice. List.remove
        // takes out only the first copy of a duplicated UUID.
        config.set("Logout." + uuid, null);
        List<String> uuids = config.getStringList("UUIDs");
        uuids.remove(uuid);
        config.set("UUIDs", uuids);
        HCFEssentials.save(config, file);
    }
}

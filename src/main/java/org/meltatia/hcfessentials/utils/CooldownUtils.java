/*
 * Tracks three per-player countdowns: ender pearl, PvP timer and combat tag. Each one is a map
 * from player UUID to an expiry time in milliseconds. The maps are static, so every new
 * CooldownUtils instance that callers create sees the same state. A set method stores the expiry,
 * a has method tests that it is still in the future, and a time method formats the remaining
 * seconds.
 */
package org.meltatia.hcfessentials.utils;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class CooldownUtils {

    public static HashMap<UUID, Long> pvpTimer = new HashMap<>();
    public static HashMap<UUID, Long> enderpearl = new HashMap<>();
    public static HashMap<UUID, Long> combatTag = new HashMap<>();

    public void setEnderpearlCooldown(Player player, int seconds) {
        // The long literal keeps the multiply from overflowing int. For example, 16 seconds set at
        // 1,000,000 ms gives an expiry of 1,016,000.
        enderpearl.put(player.getUniqueId(), System.currentTimeMillis() + (seconds * 1000L));
    }

    public String getEnderpearlTime(Player p) {
        // Expects an entry for the player, as hasEnderpearlDelay confirms first. Remaining
        // milliseconds are truncated, so 10,500 left gives 10, and anything under 1,000 gives
        // '00'.
        long playerTime = (enderpearl.get(p.getUniqueId()) - System.currentTimeMillis()) / 1000L;
        return Utils.convertTime(playerTime);
    }

    public boolean hasEnderpearlDelay(Player player) {
        // Expired entries stay in the map and are treated as absent.
        if (enderpearl.containsKey(player.getUniqueId()) && enderpearl.get(player.getUniqueId()) > System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    public void setPvPTimer(Player player, int seconds) {
        pvpTimer.put(player.getUniqueId(), System.currentTimeMillis() + (seconds * 1000L));
    }

    public String getPvPTimerTime(Player p) {
        long playerTime = (pvpTimer.get(p.getUniqueId()) - System.currentTimeMillis()) / 1000L;
        return Utils.convertTime(playerTime);
    }

    public boolean hasPvPTimer(Player player) {
        if (pvpTimer.containsKey(player.getUniqueId()) && pvpTimer.get(player.getUniqueId()) > System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    public void setCombatTagTime(Player player, int seconds) {
        combatTag.put(player.getUniqueId(), System.currentTimeMillis() + (seconds * 1000L));
    }

    public String getCombatTagTime(Player p) {
        long playerTime = (combatTag.get(p.getUniqueId()) - System.currentTimeMillis()) / 1000L;
        return Utils.convertTime(playerTime);
    }

    public boolean hasCombatTag(Player player) {
        if (combatTag.containsKey(player.getUniqueId()) && combatTag.get(player.getUniqueId()) > System.currentTimeMillis()) {
            return true;
        }
        return false;
    }
}

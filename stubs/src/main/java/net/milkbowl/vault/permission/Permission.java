// Stand-in for Vault's Permission service (Vault is not on Maven Central): each player's primary group,
// as the stand-in console sets it at join.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Permission {
    private final Map<String, String> groups = new HashMap<>();

    public String getPrimaryGroup(Player player) {
        String group = groups.get(player.getName());
        return group == null ? "default" : group;
    }

    public void setPrimaryGroup(String player, String group) {
        groups.put(player, group);
    }
}

package org.meltatia.hcfessentials.utils;

import org.bukkit.inventory.ItemStack;

public class ItemNames {

    /**
     * The item's display name when useDisplayName is set and it has one; otherwise its material in
     * words, so DIAMOND_SWORD gives "Diamond Sword".
     */
    public static String getFriendlyName(ItemStack item, boolean useDisplayName) {
        if (useDisplayName && item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
            return item.getItemMeta().getDisplayName();
        }
        String name = "";
        for (String word : item.getType().name().split("_")) {
            name = name + " " + word.charAt(0) + word.substring(1).toLowerCase();
        }
        // Each word went in after a space, so the leading one is trimmed off.
        return name.trim();
    }
}

// Stand-in for Bukkit's FixedMetadataValue (not a Minecraft server).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {
    /**
     * The value is dropped here, unlike Bukkit's, which keeps it.
     */
    public FixedMetadataValue(Plugin owningPlugin, Object value) {
    }
}

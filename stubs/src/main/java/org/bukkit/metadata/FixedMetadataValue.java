// Stand-in for Bukkit's FixedMetadataValue (not a Minecraft server).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {
    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}

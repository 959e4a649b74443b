// Stand-in for Bukkit's Event (not a Minecraft server).
package org.bukkit.event;

public abstract class Event {
}

package org.meltatia.hcfessentials.utils;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;

public class DeathbanManager {
    static HCFEssentialsApi api;

    /**
     * Starts a timer that fires every 20 ticks, about once a second, with nothing that cancels it,
     * so each call adds another task.
     */
    public static void runDeathban(final Player p) {
        api = new HCFEssentialsApi();
        new BukkitRunnable() {
            @Override
            public void run() {
                int time = api.getDeathbanTime(p) ;
                // Writes one less than the value read from api.getDeathbanTime each tick.
                Utils.deathban.put(p.getUniqueId(), time - 1);
            }
        }.runTaskTimer(HCFEssentials.getInstance(), 0, 20);
    }

}

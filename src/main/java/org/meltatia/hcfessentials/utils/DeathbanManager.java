package org.meltatia.hcfessentials.utils;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.meltatia.hcfessentials.HCFEssentials;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;

public class DeathbanManager {
    static HCFEssentialsApi api;

    /**
     * Starts a timer that fires every 20 ticks, about once a second, and takes a second off the
     * deathban each time. It stops once the deathban runs out, which lifts it, or once it has been
     * lifted by a revive.
     */
    public static void runDeathban(final Player p) {
        api = new HCFEssentialsApi();
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!api.isDeathbanned(p)) {
                    cancel();
                    return;
                }
                int time = api.getDeathbanTime(p) - 1;
                if (time <= 0) {
                    api.removeDeathban(p);
                    cancel();
                    return;
                }
                Utils.deathban.put(p.getUniqueId(), time);
            }
        }.runTaskTimer(HCFEssentials.getInstance(), 0, 20);
    }

}

/*
 * Checks that a death bans by rank and that a revive costs the reviver a life and lifts the ban.
 * It also checks that the ban counts down with server ticks and that a further death keeps a
 * single countdown.
 */
package org.meltatia.hcfessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;

class DeathbanTest extends ConsoleTest {

    @Test
    void aDeathBansByRankUntilARevive() throws Exception {
        run("join Dora VIP", "join Dex", "op Dex");
        // VIP gives 150 minutes, shown as 2 hours and 30 minutes.
        has(run("die Dora fall"), "[Dora] You have been deathbanned for 2 hour(s) and 30 minute(s)!");
        has(run("quit Dora", "join Dora VIP"), "* Dora may not join: You are deathbanned, you cannot join yet!");
        has(run("Dex /pvp stats Dora"), "[Dex] Deaths: 1", "[Dex] Deathbanned: true");
        run("join Dana VIP", "die Dana fall", "quit Dana");
        has(run("Dex /pvp revive Dana"), "[Dex] You do not have enough lives!");
        new HCFEssentialsApi().setLives(server.getPlayer("Dex"), 1);
        has(run("Dex /pvp revive Dana"), "[Dex] You have successfully revived Dana");
        has(run("Dex /pvp lives", "join Dana VIP"), "[Dex] You have 0 lives!", "* Dana joins");
        tick(40);
        // Dex has no rank, so dying brings no deathban and he rejoins at once.
        String plain = run("die Dex lava", "quit Dex", "join Dex");
        lacks(plain, "deathbanned for");
        has(plain, "* Dex joins");
    }

    @Test
    void theDeathbanRunsOutWithTheServerTicks() throws Exception {
        run();
        // MVP is set to one minute. At 20 ticks a second, 1180 ticks are one second short of 60,
        // so the ban holds; 20 more ticks lift it.
        config("Deathban.mvpTime", 1);
        run("join Tia MVP", "die Tia void", "quit Tia");
        tick(1180);
        has(run("join Tia MVP"), "* Tia may not join");
        tick(20);
        has(run("join Tia MVP"), "* Tia joins");
        assertFalse(new HCFEssentialsApi().isDeathbanned(server.getPlayer("Tia")));
    }

    @Test
    void aSecondDeathWhileDeathbannedKeepsOneCountdown() throws Exception {
        run("join Vic VIP", "die Vic fall");
        tick(100);
        run("die Vic fall");
        tick(100);
        // The second death sets the time back to 9000 seconds (150 minutes), and 100 ticks take 5
        // off. 8995 therefore shows a single countdown, where two would give 8990.
        assertEquals(8995, new HCFEssentialsApi().getDeathbanTime(server.getPlayer("Vic")));
        run("join Val", "op Val");
        new HCFEssentialsApi().setLives(server.getPlayer("Val"), 1);
        // After a revive, a new death again starts from 9000 and counts down alone.
        run("Val /pvp revive Vic", "die Vic fall");
        tick(100);
        assertEquals(8995, new HCFEssentialsApi().getDeathbanTime(server.getPlayer("Vic")));
    }
}

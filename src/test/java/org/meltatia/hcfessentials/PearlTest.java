/*
 * Checks that throwing an ender pearl starts the configured cooldown. It also checks that the
 * API's PvP-timer, combat-tag and pearl-cooldown answers match what the plugin enforces.
 */
package org.meltatia.hcfessentials;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;

class PearlTest extends ConsoleTest {

    @Test
    void aThrownPearlStartsTheConfiguredCooldown() throws Exception {
        run();
        config("EnderpearlCooldown.time", 100);
        run("join Perl", "give Perl ENDER_PEARL 2");
        has(run("use Perl"), "* Perl uses ENDER_PEARL:0 x2");
        String refused = run("use Perl");
        // The remaining time reads 99 or 100 seconds, depending on whether a second has passed
        // since the throw.
        assertTrue(refused.matches("(?s).*\\[Perl\\] HCF » You are still on a cooldown for (99|100) more seconds!.*"), refused);
        has(refused, "* cancelled: Perl uses ENDER_PEARL:0 x1");
    }

    @Test
    void theApiAnswersAsThePluginEnforces() throws Exception {
        HCFEssentialsApi api = new HCFEssentialsApi();
        run("join Ann");
        Player ann = server.getPlayer("Ann");
        // Ann joins under the default PvP timer and so has one. Ben joins after the timer is set
        // to 0 and can fight.
        assertTrue(api.hasPvPTimer(ann));
        config("PvPTimer.timerCooldownTime", 0);
        run("join Ben", "join Cyd", "hit Ben Cyd", "give Ben ENDER_PEARL", "use Ben");
        Player ben = server.getPlayer("Ben");
        assertFalse(api.hasPvPTimer(ben));
        assertTrue(api.isTagged(ben));
        assertTrue(api.isTagged(server.getPlayer("Cyd")));
        assertFalse(api.isTagged(ann));
        assertTrue(api.hasEnderpearlCooldown(ben));
        assertFalse(api.hasEnderpearlCooldown(ann));
    }
}

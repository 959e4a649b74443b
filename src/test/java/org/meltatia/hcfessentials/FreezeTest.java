/*
 * Checks /freeze: its permission, usage and offline-player messages, and toggling it on and off. A
 * frozen player neither moves nor deals or takes hits, and quitting while frozen makes the console
 * run ban and broadcast commands.
 */
package org.meltatia.hcfessentials;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.meltatia.hcfessentials.api.HCFEssentialsApi;

class FreezeTest extends ConsoleTest {

    @Test
    void freezeTogglesAndAFrozenPlayerCannotMoveHitOrBeHit() throws Exception {
        run();
        // A zero PvP timer ensures the hits below are refused for the freeze, not for the timer.
        config("PvPTimer.timerCooldownTime", 0);
        run("join Fred", "join Fay");
        has(run("Fred /freeze Fay"), "[Fred] You cannot use this command!");
        has(run("perm Fred hcfe.freeze", "Fred /freeze"), "[Fred] Usage: /freeze <player>");
        has(run("Fred /freeze Nobody"), "[Fred] that player is not online!");
        has(run("Fred /freeze Fay"), "[Fay] You have been frozen by Fred", "[Fred] You just froze Fay");
        assertTrue(new HCFEssentialsApi().isFrozen(server.getPlayer("Fay")));
        // While frozen, a move leaves Fay at 0, 64, 0; once unfrozen, the same move reaches 1, 64,
        // 0.
        has(run("move Fay"), "* Fay stands at world 0, 64, 0");
        has(run("hit Fay Fred"), "[Fay] You cannot damage players when frozen!", "* cancelled: Fay hits Fred");
        has(run("hit Fred Fay"), "[Fred] You cannot damage a frozen player!", "* cancelled: Fred hits Fay");
        has(run("Fred /freeze Fay"), "[Fay] You have been unfrozen by Fred", "[Fred] You just unfroze Fay");
        assertFalse(new HCFEssentialsApi().isFrozen(server.getPlayer("Fay")));
        has(run("move Fay"), "* Fay stands at world 1, 64, 0");
    }

    @Test
    void quittingWhileFrozenRunsTheFreezeCommands() throws Exception {
        String out = run("join Quinn", "perm Quinn hcfe.freeze", "join Quip", "Quinn /freeze Quip", "quit Quip");
        has(out, "* the console runs: ban Quip Disconnecting when frozen", "* the console runs: broadcast &2Quip &ehas been banned");
        // The quit also ends the freeze, so quitting again runs nothing.
        lacks(run("join Quip", "quit Quip"), "the console runs");
    }
}

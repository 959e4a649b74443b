/*
 * Checks /wrench: its usage and argument errors, and that each wrench is a gold pickaxe named
 * Wrench. A wrench mines only spawners, dropping a named spawner item, and is used up. A break
 * cancelled by another listener drops nothing and keeps the wrench.
 */
package org.meltatia.hcfessentials;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.Test;

class WrenchTest extends ConsoleTest {

    @Test
    void aWrenchMinesOneSpawnerIntoAnItemThatKeepsItsCreature() throws Exception {
        run("join Wes", "perm Wes hcfe.wrench");
        has(run("Wes /wrench Wes"), "[Wes] Usage: /wrench <player> <amount>");
        has(run("Wes /wrench Nobody 1"), "[Wes] that player is not online!");
        has(run("Wes /wrench Wes two"), "[Wes] that is not a number!");
        has(run("Wes /wrench Wes 2", "inv Wes"), "[Wes] You just got a wrench", "[Wes] You have given a wrench",
                "* Wes's slot 0: GOLD_PICKAXE:0 x1 \"Wrench\"", "* Wes's slot 1: GOLD_PICKAXE:0 x1 \"Wrench\"");
        has(run("break Wes STONE"), "[Wes] You can only mine spawners with this wrench!", "* cancelled: Wes breaks STONE");
        // The dropped item keeps its creature in the name, ZOMBIE Spawner, and the used wrench
        // leaves the hand empty.
        has(run("break Wes MOB_SPAWNER ZOMBIE", "inv Wes"), "* dropped MOB_SPAWNER:54 x1 \"ZOMBIE Spawner\" at world 0, 64, 0",
                "[Wes] You have used your wrench", "* Wes holds nothing");
        // Breaking a spawner with any other item drops nothing.
        lacks(run("give Wes DIAMOND_SWORD", "break Wes MOB_SPAWNER"), "dropped");
    }

    @Test
    void aSpawnerBreakThatAnotherPlugInCancelsDropsNothingAndKeepsTheWrench() throws Exception {
        run("join Wyn", "op Wyn", "Wyn /wrench Wyn 1");
        // Protection cancels every break, so nothing may drop and the wrench must stay in slot 0.
        server.getPluginManager().registerEvents(new Protection(), HCFEssentials.getInstance());
        String out = run("break Wyn MOB_SPAWNER", "inv Wyn");
        lacks(out, "dropped");
        has(out, "* cancelled: Wyn breaks MOB_SPAWNER", "* Wyn's slot 0: GOLD_PICKAXE:0 x1 \"Wrench\"");
    }

    /** Another plug-in that protects every block, as a claim would. */
    public static class Protection implements Listener {
        @EventHandler
        public void onBlockBreak(BlockBreakEvent e) {
            e.setCancelled(true);
        }
    }
}

/*
 * Checks that enabling writes config.yml with its header and defaults, a dummy player file and
 * inventories.yml, and gives each command an executor. Without Vault, the plugin disables itself
 * and registers nothing.
 */
package org.meltatia.hcfessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartTest extends ConsoleTest {

    @Test
    void enablingWritesTheFilesAndGivesEachCommandItsExecutor() throws Exception {
        has(run(), "HCFEssentials by DevAuthor has been enabled!");
        String text = new String(Files.readAllBytes(data("config.yml").toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("# HCFEssentials Configuration File"));
        YamlConfiguration config = YamlConfiguration.loadConfiguration(data("config.yml"));
        assertEquals("&4You cannot use this command!", config.getString("Messages.noPerm"));
        assertEquals(150, config.getInt("Deathban.vipTime"));
        assertTrue(data("players/dummy.yml").exists());
        // inventories.yml starts with exactly one UUID entry.
        assertEquals(1, YamlConfiguration.loadConfiguration(data("inventories.yml")).getStringList("UUIDs").size());
        // Enabling must set an executor for each of these four commands.
        for (String command : new String[] {"freeze", "wrench", "pvp", "mod"}) {
            assertNotNull(HCFEssentials.getInstance().getCommand(command).getExecutor(), command);
        }
    }

    @Test
    void withoutVaultThePluginDisablesItselfAndRegistersNothing() throws Exception {
        // start(false) brings the server up without Vault before run() can start it with Vault.
        start(false);
        String out = run("join Nova", "Nova /freeze Nova");
        has(out, "HCFEssentials has been disabled, vault not found!", "[Nova] Unknown command.");
        lacks(out, "has been enabled");
        assertFalse(HCFEssentials.getInstance().isEnabled());
        // config.yml is still written, but joining creates no stats file.
        assertTrue(data("config.yml").exists());
        assertFalse(new java.io.File(data("players"), server.getPlayer("Nova").getUniqueId() + ".yml").exists());
    }
}

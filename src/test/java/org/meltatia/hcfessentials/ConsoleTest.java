package org.meltatia.hcfessentials;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Starts the plug-in in the stand-in server, in a fresh folder, and runs console lines as a user
 * would. The plug-in keeps its in-memory state in statics, so each test uses player names of its own.
 */
abstract class ConsoleTest {
    @TempDir
    File folder;
    Server server;
    private Console console;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    void start(boolean vault) throws Exception {
        // Autoflush, so everything printed is in the buffer when run reads it.
        server = new Server(folder, vault, new PrintStream(out, true, "UTF-8"));
        console = new Console(server);
    }

    /** Runs the lines and returns what was printed since the last run (the start included). */
    String run(String... lines) throws Exception {
        // A first run starts the server with Vault; call start(false) first to start it without.
        if (console == null) {
            start(true);
        }
        for (String line : lines) {
            console.run(line);
        }
        String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
        out.reset();
        return printed;
    }

    static void has(String output, String... lines) {
        for (String line : lines) {
            // On failure the whole output is shown.
            assertTrue(output.contains(line), () -> "no \"" + line + "\" in:\n" + output);
        }
    }

    static void lacks(String output, String line) {
        assertFalse(output.contains(line), () -> "\"" + line + "\" in:\n" + output);
    }

    void config(String path, Object value) {
        // Only the loaded config changes; config.yml on disk keeps its old text.
        HCFEssentials.getInstance().getConfig().set(path, value);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    File data(String path) {
        return new File(folder, "plugins/HCFEssentials/" + path);
    }
}

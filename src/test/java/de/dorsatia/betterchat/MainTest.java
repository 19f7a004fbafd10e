/*
 * Runs the plugin end to end on the stub Server: each test feeds typed lines to a fresh server
 * rooted in a temporary folder, then checks the captured standard output or the plugin's
 * config.yml.
 */
package de.dorsatia.betterchat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(String input) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures System.out, where the stub server prints chat lines and Player messages;
        // autoflush keeps the buffer current before it is read.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        new Server(folder.getRoot()).run(new StringReader(input));
        return out.toString("UTF-8");
    }

    private Path config() {
        // The stub server makes the data folder from the plugins root plus the name in plugin.yml,
        // so this path expects that name to be BetterChat.
        return folder.getRoot().toPath().resolve("BetterChat/config.yml");
    }

    @Test
    public void enablePrintsBannerAndWritesConfig() throws Exception {
        assertTrue(run("").contains("§bPlugin §aloaded"));
        assertTrue(Files.exists(config()));
    }

    @Test
    public void cooldownBlocksOnlyThatPlayer() throws Exception {
        String out = run("alice: hi\nbob: hey\nalice: again\n");
        // The character class [23] lets the remaining wait shown to alice be either 2 or 3
        // seconds.
        assertTrue(out.matches("(?s).*<bob> hey\n\\[to alice] §cPlease wait §e[23] §cseconds.*"));
        assertFalse(out.contains("<alice> again"));
    }

    @Test
    public void zeroCooldownBlocksNothing() throws Exception {
        run("");
        // The first run only creates config.yml; the second run reads the edited file, in which
        // every 3000 became 0.
        Files.writeString(config(), Files.readString(config()).replace("3000", "0"));
        assertTrue(run("alice: hi\nalice: again\n").contains("<alice> again"));
    }

    @Test
    public void insultIsBlockedInAnyCase() throws Exception {
        String out = run("bob: you Idiot\n");
        assertTrue(out.contains("[to bob] §cMind your language."));
        assertFalse(out.contains("<bob>"));
    }

    @Test
    public void joinShowsPluginMessage() throws Exception {
        assertTrue(run("alice: hi\n").contains("§7>> §6alice §bjoined the chat\n<alice> hi"));
    }

    @Test
    public void betterchatTellsAuthor() throws Exception {
        assertTrue(run("alice: /betterchat\n").contains("[to alice] §bPlugin is by ExampleAuthor\n[to alice] §bFor questions"));
    }

    @Test
    public void cooldownSurvivesReload() throws Exception {
        // Reload calls onDisable and then builds a new plugin instance, so alice stays blocked
        // only if her cooldown was saved to the config and read back.
        assertFalse(run("alice: hi\nreload\nalice: again\n").contains("<alice> again"));
        assertTrue(Files.readString(config()).contains("cooldowns:"));
    }
}

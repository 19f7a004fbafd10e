// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and runs it on typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Map<UUID, Player> players = new HashMap<>();
    private final File pluginsFolder;
    private PluginManager pluginManager;
    private JavaPlugin plugin;

    public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }
    public static void main(String[] args) throws Exception { new Server(new File("plugins")).run(new InputStreamReader(System.in)); }
    public PluginManager getPluginManager() { return pluginManager; }
    public Player getPlayer(UUID uuid) { return players.get(uuid); }

    /**
     * Bukkit's Server is an interface the server software implements; this stub runs the session
     * itself, joining each new name once, then dispatching commands or firing chat events.
     */
    public void run(Reader input) throws Exception {
        enable();
        BufferedReader lines = new BufferedReader(input);
        for (String line; (line = lines.readLine()) != null; ) {
            String[] said = line.split(": ", 2);
            if (line.equals("reload")) {
                plugin.onDisable();
                enable();
            } else if (said.length == 2) {
                Player player = new Player(said[0]);
                if (players.putIfAbsent(player.getUniqueId(), player) == null) {
                    PlayerJoinEvent join = new PlayerJoinEvent(player, said[0] + " joined the game");
                    pluginManager.callEvent(join);
                    System.out.println(join.getJoinMessage());
                }
                player = players.get(player.getUniqueId());
                if (said[1].startsWith("/")) {
                    String[] words = said[1].substring(1).split(" ");
                    Command command = plugin.getCommand(words[0]);
                    if (command == null) {
                        player.sendMessage("Unknown command.");
                    } else {
                        // The executor's return value is ignored here, whereas Bukkit sends the
                        // command's usage text when onCommand returns false.
                        command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
                    }
                } else {
                    AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, said[1]);
                    pluginManager.callEvent(chat);
                    if (!chat.isCancelled()) {
                        System.out.println("<" + said[0] + "> " + said[1]);
                    }
                }
            }
        }
        plugin.onDisable();
    }

    private void enable() throws Exception {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
        pluginManager = new PluginManager();
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.getString("name")), description.getConfigurationSection("commands").getKeys(false));
        plugin.onEnable();
    }
}

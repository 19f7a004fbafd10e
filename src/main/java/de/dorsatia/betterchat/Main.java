/*
 * Starts the chat plugin. It builds the shared cooldown store and fills it from the config, prints
 * a banner, writes the default config if absent, registers the cooldown, join and swear-filter
 * listeners, and binds the betterchat command. On shutdown it writes the cooldowns back. The store
 * must exist before the chat listener is built, because that listener fetches it in its
 * constructor.
 */
package de.dorsatia.betterchat;

import de.dorsatia.betterchat.commands.BetterChatCMD;
import de.dorsatia.betterchat.listener.AntiSwearListener;
import de.dorsatia.betterchat.listener.ChatListener;
import de.dorsatia.betterchat.listener.JoinListener;
import de.dorsatia.betterchat.utils.CooldownManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    private CooldownManager cooldownManager;
    private FileConfiguration config;

    @Override
    public void onEnable() {
        // Created before the listeners because ChatListener reads it through getCooldownManager
        // when constructed, and it would get null otherwise.
        cooldownManager = new CooldownManager(this);
        cooldownManager.loadCooldowns();
        Bukkit.getConsoleSender().sendMessage("§7>-------§6§lBetterChat§7-------<");
        Bukkit.getConsoleSender().sendMessage("§bPlugin is by ExampleAuthor");
        Bukkit.getConsoleSender().sendMessage("§bFor questions ask this discord: ExampleUser#0000");
        Bukkit.getConsoleSender().sendMessage("§bPlugin §aloaded");
        Bukkit.getConsoleSender().sendMessage("§7>-------§6§lBetterChat§7-------<");
        saveDefaultConfig();
        //Listener
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new ChatListener(this), this);
        pm.registerEvents(new JoinListener(), this);
        config = getConfig();
        getServer().getPluginManager().registerEvents(new AntiSwearListener(config), this);

        //Command
        getCommand("betterchat").setExecutor(new BetterChatCMD());
    }

    @Override
    public void onDisable() {
        cooldownManager.saveCooldowns();
    }

    public CooldownManager getCooldownManager() {
        return cooldownManager;
    }
}

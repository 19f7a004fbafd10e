// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Reads config from the data folder's config.yml, else the bundled copy; unlike Bukkit, the
 * bundled copy never serves as defaults.
 */
public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private File configFile;
    private FileConfiguration config;

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public Command getCommand(String name) { return commands.get(name); }
    public void saveDefaultConfig() { if (!configFile.exists()) save(bundledConfig()); }

    /**
     * Bukkit's JavaPlugin has no such method.
     */
    public final void init(Server server, File dataFolder, Set<String> commandNames) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        commandNames.forEach(name -> commands.put(name, new Command()));
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            (configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : bundledConfig()).getValues(false).forEach(config::set);
        }
        return config;
    }

    public void saveConfig() {
        YamlConfiguration yaml = new YamlConfiguration();
        getConfig().getValues(false).forEach(yaml::set);
        save(yaml);
    }

    private YamlConfiguration bundledConfig() { return YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"))); }

    private void save(YamlConfiguration yaml) {
        configFile.getParentFile().mkdirs();
        try {
            yaml.save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

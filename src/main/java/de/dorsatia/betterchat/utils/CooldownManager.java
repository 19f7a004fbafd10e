/*
 * Keeps each player's cooldown end time, as an absolute System.currentTimeMillis value per UUID,
 * in a concurrent map that the asynchronous chat event reads and writes. saveCooldowns copies each
 * entry to cooldowns.<uuid> in the plugin config and saves it, and loadCooldowns reads the entries
 * back.
 */
package de.dorsatia.betterchat.utils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CooldownManager {
    private final JavaPlugin plugin;
    private final FileConfiguration config;
    private final Map<UUID, Long> cooldowns;

    public CooldownManager(JavaPlugin plugin) {
        this.cooldowns = new ConcurrentHashMap<>();
        this.plugin = plugin;
        this.config = plugin.getConfig();
    }

    public void setCooldown(Player player, long time) {
        // Stores an end time rather than a duration: with now at 10000 and time 3000, the entry is
        // 13000.
        cooldowns.put(player.getUniqueId(), System.currentTimeMillis() + time);
    }

    public boolean isOnCooldown(Player player) {
        // Expired entries stay in the map and simply fail the comparison against the current time.
        return cooldowns.containsKey(player.getUniqueId()) && cooldowns.get(player.getUniqueId()) > System.currentTimeMillis();
    }

    public long getCooldownTime(Player player) {
        if (cooldowns.containsKey(player.getUniqueId())) {
            // Goes negative once the end time has passed.
            return cooldowns.get(player.getUniqueId()) - System.currentTimeMillis();
        }
        return 0;
    }

    public void removeCooldown(Player player) {
        cooldowns.remove(player.getUniqueId());
    }

    public void saveCooldowns() {
        for (Map.Entry<UUID, Long> entry : cooldowns.entrySet()) {
            config.set("cooldowns." + entry.getKey(), entry.getValue());
        }
        plugin.saveConfig();
    }

    public void loadCooldowns() {
        if (config.contains("cooldowns")) {
            for (String uuidString : config.getConfigurationSection("cooldowns").getKeys(false)) {
                // Only entries whose player is online at load time are restored, and the rest
                // remain in the config.
                Player player = plugin.getServer().getPlayer(UUID.fromString(uuidString));
                if (player != null) {
                    cooldowns.put(player.getUniqueId(), config.getLong("cooldowns." + uuidString));
                }
            }
        }
    }
}

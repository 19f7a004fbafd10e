/*
 * Cancels any chat message that contains an entry of the configured insults list and sends the
 * sender the configured blocked message, with & codes turned into section-sign colour codes.
 */
package de.dorsatia.betterchat.listener;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AntiSwearListener implements Listener {
    private FileConfiguration config;

    public AntiSwearListener(FileConfiguration config) {
        this.config = config;
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        // Only the message is lowercased, so a list entry matches only if written in lowercase,
        // and contains also matches inside longer words: an entry "cat" blocks "concatenate".
        String message = event.getMessage().toLowerCase();
        List<String> swearWords = config.getStringList("insults");
        String blockedMessage = config.getString("blocked-message").replace("&", "§");

        for (String word : swearWords) {
            if (message.contains(word)) {
                event.setCancelled(true);
                player.sendMessage(blockedMessage);
                return;
            }
        }
    }
}

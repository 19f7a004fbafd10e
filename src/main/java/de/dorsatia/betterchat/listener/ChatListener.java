/*
 * Throttles chat with the shared CooldownManager. While a player's cooldown is running, their
 * message is cancelled and they are told the seconds left. Otherwise the message passes and a new
 * cooldown of chat_cooldown_ms starts. Both config values are reread on every message.
 */
package de.dorsatia.betterchat.listener;

import de.dorsatia.betterchat.Main;
import de.dorsatia.betterchat.utils.CooldownManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
    CooldownManager cooldownManager;
    private final Main plugin;

    public ChatListener(Main plugin) {
        this.plugin = plugin;

        //Main's cooldowns, loaded on enable, saved on disable
        this.cooldownManager = plugin.getCooldownManager();
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();

        if (cooldownManager.isOnCooldown(player)) {
            e.setCancelled(true);

            long timeLeft = cooldownManager.getCooldownTime(player);
            //canceled event, player is on cooldown
            String cooldownMessage = plugin.getConfig().getString("cooldown-message");
            cooldownMessage = ChatColor.translateAlternateColorCodes('&', cooldownMessage);
            // The remaining milliseconds are divided by 1000 with integer division, so 4500 ms
            // shows as 4 and anything under 1000 ms shows as 0.
            cooldownMessage = cooldownMessage.replace("%time%", String.valueOf(timeLeft / 1000));
            player.sendMessage(cooldownMessage);
        } else {
            long chatCooldownMs = plugin.getConfig().getLong("chat_cooldown_ms");
            cooldownManager.setCooldown(player, chatCooldownMs);
            //Player has no active cooldown, start a new one
        }
    }
}

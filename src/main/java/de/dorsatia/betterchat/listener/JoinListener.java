/*
 * Replaces the join announcement of each joining player with a color-coded line that carries the
 * player's name.
 */
package de.dorsatia.betterchat.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        e.setJoinMessage("§7>> §6" + e.getPlayer().getName() + " §bjoined the chat");
    }
}

/*
 * Answers the command it is bound to, whatever the arguments, by sending the sender two
 * color-coded lines naming the author and a contact, and reports success.
 */
package de.dorsatia.betterchat.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BetterChatCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage("§bPlugin is by ExampleAuthor");
        sender.sendMessage("§bFor questions ask this discord: ExampleUser#0000");
        return true;
    }
}

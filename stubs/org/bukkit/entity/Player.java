// Stands in for Bukkit's Player: an online player, whose messages are printed.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {
    public Player killer;

    public Player(String name) {
        super(name);
    }

    public String getDisplayName() {
        return name;
    }

    public Player getKiller() {
        return killer;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}

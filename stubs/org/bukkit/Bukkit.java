// Stands in for Bukkit's static way to the running server.
package org.bukkit;

import java.util.UUID;
import org.bukkit.entity.Player;

public class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Player getPlayer(String name) {
        // Exact names only; Bukkit's getPlayer also matches name prefixes.
        return server.online.get(name);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        return new OfflinePlayer(name);
    }

    public static OfflinePlayer getOfflinePlayer(UUID id) {
        return new OfflinePlayer(null, id);
    }
}

// Stands in for Bukkit's OfflinePlayer: a name known by an offline-mode server's UUID.
package org.bukkit;

import java.util.UUID;

public class OfflinePlayer {
    final UUID id;

    protected OfflinePlayer(String name) {
        this(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()));
    }

    OfflinePlayer(UUID id) {
        this.id = id;
    }

    public UUID getUniqueId() {
        return id;
    }

    public boolean hasPlayedBefore() {
        return Bukkit.server.played.contains(id);
    }
}

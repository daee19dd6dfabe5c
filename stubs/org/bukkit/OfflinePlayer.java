// Stands in for Bukkit's OfflinePlayer: a name known by an offline-mode server's UUID.
package org.bukkit;

import java.util.UUID;

public class OfflinePlayer {
    protected final String name;
    final UUID id;

    protected OfflinePlayer(String name) {
        this(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()));
    }

    OfflinePlayer(String name, UUID id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return id;
    }

    public boolean isOnline() {
        return Bukkit.getPlayer(name) != null;
    }

    public boolean hasPlayedBefore() {
        // Only quits seen by this Server count; Bukkit also remembers earlier runs.
        return Bukkit.server.played.contains(id);
    }
}

// Stands in for Bukkit's Command: the typed command's name.
package org.bukkit.command;

public record Command(String getName) {
}

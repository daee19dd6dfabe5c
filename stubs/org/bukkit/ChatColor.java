// Stands in for Bukkit's ChatColor: a colour prints as its code.
package org.bukkit;

public enum ChatColor {
    RED;

    @Override
    public String toString() {
        return "§c";
    }
}

/*
 * Keeps kill, death and killstreak counts per player in the plugin config, keyed by the player's
 * UUID with the subkeys Kills, Deaths and Killstreak, and shows them through /stats. Enabling
 * registers the class as its own listener, so join, death and quit events reach the handlers.
 * Joining creates any missing counters at zero. A death adds to the victim's deaths and, when
 * there is a killer, to the killer's kills and streak, then resets the victim's streak. The
 * counter helpers save the config right after each change, and quitting saves it too.
 */
package me.Alex.TrackStats;

import java.io.File;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Statistics extends JavaPlugin implements Listener {

    // UUID[kills, deaths, killstreak]
    File file;
    static FileConfiguration fileConfig;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // An argument looks up the named player; with no argument, the console gets the usage line
        // and a player gets their own stats. Every path returns true, so Bukkit never prints the
        // command's usage text.
        if (cmd.getName().equalsIgnoreCase("stats")) {
            if (!(args.length == 0)) {
                OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);

                // Only players who are online or have joined before are reported. Stored values
                // are printed as strings, and kills and deaths are parsed only to compute the
                // ratio.
                if (player.isOnline() || player.hasPlayedBefore()) {
                    UUID uuid = player.getUniqueId();
                    String kills = getConfig().getString(uuid + ".Kills");
                    String deaths = getConfig().getString(uuid + ".Deaths");
                    String killstreak = getConfig().getString(uuid + ".Killstreak");
                    double kills1 = Integer.parseInt(kills), deaths1 = Integer.parseInt(deaths);

                    sender.sendMessage("§6§lStats §7» Player§7: " + player.getName());
                    sender.sendMessage("§6§lStats §7» Kills§7: §c" + kills);
                    sender.sendMessage("§6§lStats §7» Deaths§7: §c" + deaths);
                    sender.sendMessage("§6§lStats §7» Killstreak§7: §c" + killstreak);

                    // Both counts are doubles, so this is floating-point division: 5 kills and 2
                    // deaths give 2.5, and 0 deaths count as 1.
                    Double kdr = kills1 / Math.max(deaths1, 1);
                    sender.sendMessage("§6§lStats §7» KDR§7: §c" + kdr);
                } else {
                    if (!(player.hasPlayedBefore())) {
                        sender.sendMessage(ChatColor.RED + "Player has not joined before.");
                    }
                }

            } else if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "Usage: /stats <player>");
            } else {
                Player player = (Player) sender;
                UUID uuid = player.getUniqueId();
                String kills = getConfig().getString(uuid + ".Kills");
                String deaths = getConfig().getString(uuid + ".Deaths");
                String killstreak = getConfig().getString(uuid + ".Killstreak");
                double kills1 = Integer.parseInt(kills), deaths1 = Integer.parseInt(deaths);

                // Own stats show the display name, while the lookup branch shows the account name.
                player.sendMessage("§6§lStats §7» Player§7: " + player.getDisplayName());
                player.sendMessage("§6§lStats §7» Kills§7: §c" + kills);
                player.sendMessage("§6§lStats §7» Deaths§7: §c" + deaths);
                player.sendMessage("§6§lStats §7» Killstreak§7: §c" + killstreak);

                // Same ratio as the lookup branch: 3 kills and 0 deaths give 3.0.
                Double kdr = kills1 / Math.max(deaths1, 1);
                player.sendMessage("§6§lStats §7» KDR§7: §c" + kdr);

                return true;
            }
        }
        return true;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(e.getPlayer().getUniqueId());
        player.hasPlayedBefore();
        // Writing back the stored value, with 0 as the default, keeps existing counts and adds
        // missing keys. These sets are written to disk by the next save call.
        getConfig().set(e.getPlayer().getUniqueId() + ".Kills", getConfig().getInt(e.getPlayer().getUniqueId() + ".Kills", 0));
        getConfig().set(e.getPlayer().getUniqueId() + ".Deaths", getConfig().getInt(e.getPlayer().getUniqueId() + ".Deaths", 0));
        getConfig().set(e.getPlayer().getUniqueId() + ".Killstreak", getConfig().getInt(e.getPlayer().getUniqueId() + ".Killstreak", 0));
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        final Player p = e.getEntity();

        // The victim's death is counted first; a killing player then gets one kill and one streak
        // point.
        giveDeaths(p, 1);
        // deaths without a killing player give no kill
        if (p.getKiller() != null) {
            giveKills(p.getKiller(), 1);
            giveKs(p.getKiller(), 1);
        }

        // The reset is written on the next save, such as a quit or another counter change.
        getConfig().set(p.getUniqueId() + ".Killstreak", 0);
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        // Each quit writes the whole config, including values set on join and streak resets.
        saveConfig();
    }

    @Override
    public void onEnable() {
        // Without this registration, none of the event handlers run.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
    }

    /**
     * Adds i to the stored kills, where a missing value counts as 0, and saves at once: 4 plus 1
     * stores 5.
     */
    public void giveKills(Player p, int i) {
        getConfig().set(p.getUniqueId() + ".Kills", getConfig().getInt(p.getUniqueId() + ".Kills", 0) + i);
        saveConfig();
    }

    public void giveDeaths(Player p, int i) {
        getConfig().set(p.getUniqueId() + ".Deaths", getConfig().getInt(p.getUniqueId() + ".Deaths", 0) + i);
        saveConfig();
    }

    /**
     * Works like giveKills, but on the streak counter.
     */
    public void giveKs(Player p, int i) {
        getConfig().set(p.getUniqueId() + ".Killstreak", getConfig().getInt(p.getUniqueId() + ".Killstreak", 0) + i);
        saveConfig();
    }

    /**
     * No lower bound is applied, so a streak of 1 minus 2 stores -1.
     */
    public void takeKs(Player p, int i) {
        getConfig().set(p.getUniqueId() + ".Killstreak", getConfig().getInt(p.getUniqueId() + ".Killstreak", 0) - i);
        saveConfig();
    }
}

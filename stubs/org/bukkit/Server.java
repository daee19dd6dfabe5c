// Stands in for a Minecraft server: loads the plugin and plays the host by typed lines.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final PluginManager pluginManager = new PluginManager();
    final Map<String, Player> online = new HashMap<>();
    final Set<UUID> played = new HashSet<>();
    public final JavaPlugin plugin;

    public Server(File folder) throws Exception {
        Bukkit.server = this;
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void run(InputStream input) {
        for (Scanner lines = new Scanner(input); lines.hasNextLine();) {
            String[] words = lines.nextLine().split(" +");
            try {
                switch (words[0]) {
                    case "join" -> {
                        online.put(words[1], new Player(words[1]));
                        pluginManager.callEvent(new PlayerJoinEvent(online.get(words[1])));
                    }
                    case "quit" -> {
                        played.add(online.remove(words[1]).getUniqueId());
                        // The quit event carries no player here, unlike Bukkit's PlayerQuitEvent,
                        // which names the player who left.
                        pluginManager.callEvent(new PlayerQuitEvent());
                    }
                    case "death" -> {
                        Player victim = online.get(words[1]);
                        victim.killer = words.length > 2 ? online.get(words[2]) : null;
                        pluginManager.callEvent(new PlayerDeathEvent(victim));
                    }
                    default -> {
                        String label = words[1].substring(1);
                        plugin.onCommand(words[0].equals("console") ? System.out::println : online.get(words[0]), new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
                    }
                }
            } catch (Exception e) {
                System.out.println(e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        new Server(new File(".")).run(System.in);
    }
}

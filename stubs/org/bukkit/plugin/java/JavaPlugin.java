// Stands in for Bukkit's JavaPlugin: its config, kept as YAML in the plugin's folder.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    final FileConfiguration config = new FileConfiguration();
    File file;

    public void init(File folder) throws IOException {
        file = new File(folder, "config.yml");
        if (file.exists()) {
            config.values.putAll(new Yaml().load(Files.readString(file.toPath())));
        }
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Yaml().dump(config.values));
        } catch (IOException e) {
            // A failed save throws here; Bukkit's saveConfig only logs the error.
            throw new UncheckedIOException(e);
        }
    }
}

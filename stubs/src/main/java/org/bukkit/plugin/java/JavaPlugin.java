// Stand-in for the Bukkit API's base class of a plugin (stubs/, see README.md): not the real API.
// It belongs to the server that is loading it, and its data folder is plugins/<name>/ there.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private final Server server = Bukkit.getServer();

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        return null;
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return server.getDescription();
    }

    public File getDataFolder() {
        return new File(server.getPluginsFolder(), getDescription().getName());
    }

    public Command getCommand(String name) {
        return server.getCommand(name);
    }

    /** Copies a resource out of the plugin's jar or classes into the data folder. */
    public void saveResource(String path, boolean replace) {
        File out = new File(getDataFolder(), path);
        if (out.exists() && !replace) {
            return;
        }
        out.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }
}

// Stand-in for a command that plugin.yml declares (stubs/, see README.md): not the real API.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
    private final String name;
    private JavaPlugin executor, completer;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(JavaPlugin executor) {
        this.executor = executor;
    }

    public void setTabCompleter(JavaPlugin completer) {
        this.completer = completer;
    }

    public boolean execute(CommandSender sender, String[] args) {
        // Skips Bukkit's permission check and the usage message that Bukkit sends on a false
        // result.
        return executor.onCommand(sender, this, name, args);
    }

    public List<String> tabComplete(CommandSender sender, String[] args) {
        return completer.onTabComplete(sender, this, name, args);
    }
}

// Stand-in for whoever sends a command, the console or a player (stubs/, see README.md): not the
// real API. An operator has every permission; the console is one from the start.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
    private final String name;
    private final PrintStream out;
    public boolean op;

    public CommandSender(String name, PrintStream out, boolean op) {
        this.name = name;
        this.out = out;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        out.println(name == null ? message : name + ": " + message);
    }

    public boolean hasPermission(String permission) {
        return op;
    }
}

// Stand-in for a player on the server (stubs/, see README.md): not the real API.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, PrintStream out) {
        super(name, out, false);
    }
}

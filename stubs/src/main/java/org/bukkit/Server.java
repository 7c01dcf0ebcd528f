// Stand-in for the Minecraft server that hosts a Bukkit plugin (stubs/, see README.md): not the
// real server. It loads the one plugin that plugin.yml on the classpath names, with
// plugins/<name>/ under its folder as the data folder, enables it, plays one action a line until
// "stop" or the end of input, and disables it. The actions are listed in README.md.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final CommandSender console;
    private final File folder;
    private final PrintStream out;
    private final PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final World world = new World("world");
    private JavaPlugin plugin;

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        console = new CommandSender(null, out, true);
        for (String name : description.getCommands().keySet()) {
            commands.put(name, new Command(name));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.handle(line);
        }
        server.disable();
    }

    public void enable() throws ReflectiveOperationException {
        // Assigned on every enable, before the plugin is built, because JavaPlugin reads it in its
        // field initializer; Bukkit's setServer throws if the server is set a second time.
        Bukkit.server = this;
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public void disable() {
        plugin.onDisable();
    }

    /** Plays one action; a line that can't be read gets a one-line complaint. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].equals("op")) {
                player(words[1]).op = true;
            } else if (words[0].equals("console")) {
                dispatch(console, words[1], args(words, 2));
            } else if (words[1].startsWith("/")) {
                Player player = player(words[0]);
                // The command always runs after this event; in Bukkit, a listener that cancels the
                // event stops the command.
                pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, String.join(" ", args(words, 1))));
                dispatch(player, words[1].substring(1), args(words, 2));
            } else {
                act(player(words[0]), words);
            }
        } catch (RuntimeException e) {
            out.println("Can't do '" + line.trim() + "': " + e);
        }
    }

    private void act(Player player, String[] words) {
        switch (words[1]) {
            // Fired on the calling thread, whereas Bukkit fires player chat asynchronously, off
            // the main thread.
            case "chat" -> pluginManager.callEvent(new AsyncPlayerChatEvent(player, String.join(" ", args(words, 2))));
            case "tab" -> {
                List<String> offered = command(words[2]).tabComplete(player, args(words, 3));
                // Bukkit falls back to online player names when completion returns null; here null
                // prints as an empty list.
                out.println(offered == null ? List.of() : offered);
            }
            case "drop" -> pluginManager.callEvent(new PlayerDropItemEvent(player, item(words)));
            case "pickup" -> pluginManager.callEvent(new PlayerPickupItemEvent(player, item(words)));
            case "place" -> pluginManager.callEvent(new BlockPlaceEvent(player, block(words)));
            case "break" -> pluginManager.callEvent(new BlockBreakEvent(player, block(words)));
            case "open" -> pluginManager.callEvent(new InventoryOpenEvent(player, inventory(words)));
            case "close" -> pluginManager.callEvent(new InventoryCloseEvent(player, inventory(words)));
            default -> throw new IllegalArgumentException("no such action: " + words[1]);
        }
    }

    private void dispatch(CommandSender sender, String name, String[] args) {
        Command command = commands.get(name);
        if (command != null) {
            command.execute(sender, args);
        } else {
            sender.sendMessage("Unknown command: " + name);
        }
    }

    private static String[] args(String[] words, int from) {
        return Arrays.copyOfRange(words, from, words.length);
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, out));
    }

    private static Item item(String[] words) {
        return new Item(new ItemStack(words[2], String.join(" ", args(words, 3))));
    }

    private Block block(String[] words) {
        return new Block(words[2], world, Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]));
    }

    private static Inventory inventory(String[] words) {
        ItemStack[] contents = new ItemStack[words.length - 3];
        for (int i = 0; i < contents.length; i++) {
            contents[i] = words[i + 3].equals("-") ? null : new ItemStack(words[i + 3], "");
        }
        return new Inventory(InventoryType.valueOf(words[2]), contents);
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getPluginsFolder() {
        return new File(folder, "plugins");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    private Command command(String name) {
        Command command = commands.get(name);
        if (command == null) {
            throw new IllegalArgumentException("no such command: " + name);
        }
        return command;
    }
}

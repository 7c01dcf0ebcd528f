/*
 * Logs player activity on a Bukkit server to plain-text files in the plugin's data folder, with
 * one file per kind of event: chat, commands, item drops and pickups, block placing and breaking,
 * and container contents. onEnable must run first. It sets up config.yml, replacing it when its
 * config-version is not 1.0.3, and loads it into the shared config field. It then creates the
 * seven log files, and only after that registers the event handlers and the pes command. Each
 * handler checks its Enable* key in config when its event fires and appends timestamped lines to
 * its file, while the pes command flips those keys in memory and saves them, so a toggle affects
 * the next event without a reload.
 */
package co2.spq.plugin.PES;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as plugin entry point, event listener, command executor and tab completer for pes at
 * once, so all of these share the fields below.
 */
public class Main extends JavaPlugin implements Listener {
    /**
     * Shared in-memory copy of config.yml: the event handlers read their Enable* switches from it
     * on every event and the pes subcommands write to it, so it must be loaded before
     * registerEvents runs in onEnable.
     */
    public FileConfiguration config;
    /**
     * Append targets for the seven log files, each set once in onEnable and reused by the matching
     * handler; container receives both the OPEN and the CLOSE lines.
     */
    public File message,command,drop,pick,build,destory,container;
    /**
     * Boolean copies of the Enable* keys, filled by reloadConfig from the config field.
     */
    private boolean messageLog = false,commandLog = false,dropLog = false,pickLog = false,buildLog = false,destoryLog = false;

    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage("" + ChatColor.DARK_GRAY + "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
        Bukkit.getConsoleSender().sendMessage("" + ChatColor.GREEN + "PlayerEventSave" + ChatColor.BLUE + "Enabled");
        Bukkit.getConsoleSender().sendMessage("" + ChatColor.RED + "Author: ExampleDev#0000" + ChatColor.WHITE + " | " + ChatColor.RED + "Version." + getDescription().getVersion());
        Bukkit.getConsoleSender().sendMessage("" + ChatColor.DARK_GRAY + "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");


        // config.yml is located by absolute path inside the data folder, and whether it exists
        // decides between the version check and a first-time setup.
        File configFile = new File(getDataFolder().getAbsolutePath() + "/config.yml");
        if (configFile.exists()) {
            // An outdated config.yml is kept as -Oldconfig.yml and the bundled one takes its place
            config = YamlConfiguration.loadConfiguration(configFile);
            // Only the exact string 1.0.3 counts as current; a missing config-version key yields
            // null here and is treated as outdated, just as 1.0.2 would be.
            if (!"1.0.3".equals(config.getString("config-version"))) {
                // Any earlier backup is removed first because Files.copy without REPLACE_EXISTING
                // throws FileAlreadyExistsException when the target exists, and the current file
                // would then not be backed up.
                File Old = new File(getDataFolder(),"-Oldconfig.yml");
                if (Old.exists()){
                    Old.delete();
                }
                try {
                    Files.copy(Paths.get(this.getDataFolder()+"/config.yml"),Paths.get(this.getDataFolder()+"/-Oldconfig.yml"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The current file is deleted before saveDefaultConfig because that call writes
                // the bundled config.yml only when none exists on disk.
                configFile.delete();
                this.saveDefaultConfig();
                // This overridden reloadConfig copies flags from the config field, which still
                // holds the outdated file at this point; the load just after this block then
                // replaces config with the newly written file.
                this.reloadConfig();
            }
        } else {
            // The data folder has to exist before saveResource and before the log files below are
            // created, since createNewFile does not make missing parent folders and throws
            // IOException instead.
            getDataFolder().mkdir();
            // false means an existing file would be kept, though none exists on this branch.
            this.saveResource("config.yml",false);
        }
        // Loaded again on both branches so config reflects what is on disk now, whether the file
        // was kept, replaced or freshly copied.
        config = YamlConfiguration.loadConfiguration(configFile);

        // Each log file is created empty if missing; the File handles are stored before the
        // handlers are registered, so no event reaches a handler while its target is still null.
        message = loadFileOrCreate(getDataFolder().getAbsolutePath() + "/messageLog.yml");
        command = loadFileOrCreate(getDataFolder().getAbsolutePath() + "/commandLog.yml");
        drop = loadFileOrCreate(getDataFolder().getAbsolutePath() + "/dropLog.yml");
        pick = loadFileOrCreate(getDataFolder().getAbsolutePath() + "/pickLog.yml");
        build = loadFileOrCreate(getDataFolder().getAbsolutePath() + "/buildLog.yml");
        destory = loadFileOrCreate(getDataFolder().getAbsolutePath() + "/destoryLog.yml");
        container = loadFileOrCreate(getDataFolder().getAbsolutePath() + "/containerLog.yml");
        // From here on every @EventHandler method below receives events and reads the config
        // already loaded above.
        getServer().getPluginManager().registerEvents(this, this);
        // The same object answers both tab completion and execution of /pes.
        getCommand("pes").setTabCompleter(this);
        getCommand("pes").setExecutor(this);
        // Copies the Enable* values of the freshly loaded config into the boolean fields.
        this.reloadConfig();
    }

    /**
     * Returns a File for the path whether or not the file could be created; an IOException, for
     * example from a missing parent folder, is only printed and the caller still gets the handle.
     * An existing file is left untouched, so log contents survive restarts.
     */
    public static File loadFileOrCreate(String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    /**
     * Only prints the disabled banner; config.yml needs no saving here because each pes toggle
     * saves it as soon as it changes.
     */
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("" + ChatColor.DARK_GRAY + "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
        Bukkit.getConsoleSender().sendMessage("" + ChatColor.GREEN + "PlayerEventSave" + ChatColor.RED + "Disabled");
        Bukkit.getConsoleSender().sendMessage("" + ChatColor.RED + "Author: ExampleDev#0000" + ChatColor.WHITE + " | " + ChatColor.RED + "Version." + getDescription().getVersion());
        Bukkit.getConsoleSender().sendMessage("" + ChatColor.DARK_GRAY + "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
    }

    /**
     * Overrides the JavaPlugin method of the same name: it re-reads no file but copies the Enable*
     * booleans from whatever the config field holds, so callers load config first, as onEnable and
     * the reload subcommand do.
     */
    public void reloadConfig() {
        messageLog = config.getBoolean("EnableMessage");
        commandLog = config.getBoolean("EnableCommand");
        dropLog = config.getBoolean("EnableDrop");
        pickLog = config.getBoolean("EnablePick");
        buildLog = config.getBoolean("EnableBuild");
        destoryLog = config.getBoolean("EnableDestory");
        destoryLog = config.getBoolean("EnableContainer");

    }

    //tab
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        // Only the first argument gets suggestions, and they are all eight subcommands whatever
        // has been typed so far; later arguments return null and leave suggestions to Bukkit.
        if (args.length == 1) {
            List<String> COMMANDS = new ArrayList<String>();
            COMMANDS.add("msg");
            COMMANDS.add("cmd");
            COMMANDS.add("drop");
            COMMANDS.add("pick");
            COMMANDS.add("build");
            COMMANDS.add("destory");
            COMMANDS.add("container");
            COMMANDS.add("reload");
            // Sorting gives the order build, cmd, container, destory, drop, msg, pick, reload.
            Collections.sort(COMMANDS);
            return COMMANDS;
        } else
            return null;
    }

    //CMD
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The name check makes this executor answer only pes; any other command name falls through
        // to the usage text at the end.
        if (command.getName().equalsIgnoreCase("pes")) {

            // The permission check comes before any argument parsing, so without
            // playereventsave.use even the usage list is withheld.
            if (!sender.hasPermission("playereventsave.use")) {
                sender.sendMessage(ChatColor.RED + "[System] You don't have permission playereventsave.use");
                return true;
            } else {
                // With no argument the usage list is printed, and returning true keeps Bukkit from
                // adding its own usage message.
                if (args.length == 0){
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes msg       Enable/Disable messageLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes cmd       Enable/Disable commandLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes drop      Enable/Disable dropLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes pick      Enable/Disable pickLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes build     Enable/Disable buildLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes destory   Enable/Disable destoryLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes container   Enable/Disable containerLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes reload    ReloadPlugin");

                    return true;
                }

                else if (args[0].equalsIgnoreCase("reload")) {
                    // Reload re-reads config.yml from disk, so edits made by hand while the server
                    // runs take effect, and then refreshes the boolean fields from it.
                    config = YamlConfiguration.loadConfiguration(new File(getDataFolder().getAbsolutePath() + "/config.yml"));
                    reloadConfig();
                    sender.sendMessage(ChatColor.RED + "[System] Reload Success");
                    return true;
                }
                else if (args[0].equalsIgnoreCase("msg")) {
                    // Each toggle reads the current in-memory value, stores its opposite and
                    // saves. Example: with EnableMessage true, /pes msg sets it to false, writes
                    // config.yml and replies Disable messageLog Success; the chat handler reads
                    // config on each message, so the very next chat is no longer logged.
                    if (config.getBoolean("EnableMessage")) {
                        config.set("EnableMessage", false);
                        try {
                            // The save target is the data folder path, passed through
                            // loadFileOrCreate and printed as a File, plus /config.yml; an
                            // IOException is only printed and the sender still receives the
                            // success reply.
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Disable messageLog Success");
                        return true;
                    } else {
                        config.set("EnableMessage", true);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Enable messageLog Success");
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("cmd")) {
                    // Same toggle pattern for EnableCommand, which the command preprocess handler
                    // checks.
                    if (config.getBoolean("EnableCommand")) {
                        config.set("EnableCommand", false);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Disable commandLog Success");
                        return true;
                    } else {
                        config.set("EnableCommand", true);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Enable commandLog Success");
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("drop")) {
                    // Same toggle pattern for EnableDrop, checked by the drop handler.
                    if (config.getBoolean("EnableDrop")) {
                        config.set("EnableDrop", false);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Disable dropLog Success");
                        return true;
                    } else {
                        config.set("EnableDrop", true);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Enable dropLog Success");
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("pick")) {
                    // Same toggle pattern for EnablePick, checked by the pickup handler.
                    if (config.getBoolean("EnablePick")) {
                        config.set("EnablePick", false);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Disable pickLog Success");
                        return true;
                    } else {
                        config.set("EnablePick", true);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Enable pickLog Success");
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("build")) {
                    // Same toggle pattern for EnableBuild, checked by the block place handler.
                    if (config.getBoolean("EnableBuild")) {
                        config.set("EnableBuild", false);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The reply says buildingLog while the usage list says buildLog; both
                        // refer to EnableBuild.
                        sender.sendMessage(ChatColor.RED + "[System] Disable buildingLog Success");
                        return true;
                    } else {
                        config.set("EnableBuild", true);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Enable buildingLog Success");
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("destory")) {
                    // Same toggle pattern for EnableDestory, checked by the block break handler.
                    if (config.getBoolean("EnableDestory")) {
                        config.set("EnableDestory", false);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Disable destoryLog Success");
                        return true;
                    } else {
                        config.set("EnableDestory", true);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Enable destoryLog Success");
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("container")) {
                    // Same toggle pattern for EnableContainer, which gates both the open and the
                    // close handler at once.
                    if (config.getBoolean("EnableContainer")) {
                        config.set("EnableContainer", false);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Disable ContainerLog Success");
                        return true;
                    } else {
                        config.set("EnableContainer", true);
                        try {
                            this.config.save(this.loadFileOrCreate(this.getDataFolder().getAbsolutePath()) + "/config.yml");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sender.sendMessage(ChatColor.RED + "[System] Enable ContainerLog Success");
                        return true;
                    }
                } else {
                    // An unknown first argument, such as /pes foo, prints the same usage list and
                    // still returns true.
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes msg       Enable/Disable messageLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes cmd       Enable/Disable commandLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes drop      Enable/Disable dropLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes pick      Enable/Disable pickLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes build     Enable/Disable buildLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes destory   Enable/Disable destoryLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes container   Enable/Disable containerLog");
                    sender.sendMessage(ChatColor.RED + "[System] Usage: /pes reload    ReloadPlugin");
                    return true;
                }
            }
        }
        // Reached only when the command name is not pes, because every branch inside that block
        // returns.
        sender.sendMessage(ChatColor.RED + "[System] Usage: /pes msg       Enable/Disable messageLog");
        sender.sendMessage(ChatColor.RED + "[System] Usage: /pes cmd       Enable/Disable commandLog");
        sender.sendMessage(ChatColor.RED + "[System] Usage: /pes drop      Enable/Disable dropLog");
        sender.sendMessage(ChatColor.RED + "[System] Usage: /pes pick      Enable/Disable pickLog");
        sender.sendMessage(ChatColor.RED + "[System] Usage: /pes build     Enable/Disable buildLog");
        sender.sendMessage(ChatColor.RED + "[System] Usage: /pes destory   Enable/Disable destoryLog");
        sender.sendMessage(ChatColor.RED + "[System] Usage: /pes container   Enable/Disable containerLog");
        sender.sendMessage(ChatColor.RED + "[System] Usage: /pes reload    ReloadPlugin");
        return true;
    }

    //PlayerSend
    @EventHandler
    public void PlayerMsg(AsyncPlayerChatEvent e) {


        // getBoolean returns false for an absent key, so without an EnableMessage entry nothing is
        // logged.
        if (config.getBoolean("EnableMessage")) {


            try {
                // A new SimpleDateFormat is built per call because that class is not thread-safe
                // and chat events arrive on asynchronous threads.
                SimpleDateFormat dtf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                Date dateObj = calendar.getTime();
                String formattedDate = dtf.format(dateObj);

                // true opens the file in append mode so earlier lines are kept; the file is opened
                // and closed again for every message.
                FileWriter fileWriter = new FileWriter(message, true);
                BufferedWriter bw = new BufferedWriter(fileWriter);
                // Layout is "[yyyy/MM/dd HH:mm:ss]  <name> text", with two spaces before the
                // bracketed player name.
                bw.write("[" + formattedDate + "]  <" + e.getPlayer().getName() + "> " + e.getMessage() + "\n");
                // Closing flushes the buffer into the file; without it the line could remain
                // unwritten.
                bw.close();
            } catch (IOException i) {
                i.printStackTrace();
            }



        }


    }

    //PlayerCommand
    @EventHandler
    public void PlayerCmd(PlayerCommandPreprocessEvent e) {


        // This event fires before the server handles the command, so commands are logged even if
        // they turn out unknown or fail.
        if (config.getBoolean("EnableCommand")) {


            try {
                SimpleDateFormat dtf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                Date dateObj = calendar.getTime();
                String formattedDate = dtf.format(dateObj);

                FileWriter fileWriter = new FileWriter(command, true);
                BufferedWriter bw = new BufferedWriter(fileWriter);
                // Unlike the chat log there is a single space and no angle brackets, and
                // getMessage includes the leading slash, giving lines such as [time] name /spawn.
                bw.write("[" + formattedDate + "] " + e.getPlayer().getName() + " " + e.getMessage() + "\n");
                bw.close();
            } catch (IOException i) {
                i.printStackTrace();
            }





        }


    }

    @EventHandler
    public void PlayerDrop(PlayerDropItemEvent e) {


        if (config.getBoolean("EnableDrop")) {



            // The dropped stack is read from the item entity, and its meta supplies the display
            // name written before the material.
            ItemStack item = e.getItemDrop().getItemStack();
            ItemMeta meta = item.getItemMeta();

            try {
                SimpleDateFormat dtf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                Date dateObj = calendar.getTime();
                String formattedDate = dtf.format(dateObj);

                FileWriter fileWriter = new FileWriter(drop, true);
                BufferedWriter bw = new BufferedWriter(fileWriter);
                // Resulting shape is [time] name Drop displayName(MATERIAL), with no space before
                // the parenthesis.
                bw.write("[" + formattedDate + "] " + e.getPlayer().getName() + " Drop " + meta.getDisplayName() + "(" + e.getItemDrop().getItemStack().getType() + ")" + "\n");
                bw.close();
            } catch (IOException i) {
                i.printStackTrace();
            }



        }


    }

    @EventHandler
    public void PlayerPick(PlayerPickupItemEvent e) {


        if (config.getBoolean("EnablePick")) {


            // Same layout as the drop log but with Pickup, read from the item entity being
            // collected.
            ItemStack item = e.getItem().getItemStack();
            ItemMeta meta = item.getItemMeta();

            try {
                SimpleDateFormat dtf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                Date dateObj = calendar.getTime();
                String formattedDate = dtf.format(dateObj);

                FileWriter fileWriter = new FileWriter(pick, true);
                // This handler writes through the FileWriter directly without a BufferedWriter;
                // flush and close put the line on disk.
                fileWriter.write("[" + formattedDate + "] " + e.getPlayer().getName() + " Pickup " + meta.getDisplayName() + "(" + e.getItem().getItemStack().getType() + ")" + "\n");
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException i) {
                i.printStackTrace();
            }



        }


    }

    @EventHandler
    public void PlayerPlace(BlockPlaceEvent e) {


        // Gated by EnableBuild and written to the build file.
        if (config.getBoolean("EnableBuild")) {



            try {
                SimpleDateFormat dtf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                Date dateObj = calendar.getTime();
                String formattedDate = dtf.format(dateObj);

                FileWriter fileWriter = new FileWriter(build, true);
                BufferedWriter bw = new BufferedWriter(fileWriter);
                // Block and world are written in their toString forms, followed by a colon and the
                // block's x,y,z coordinates.
                bw.write("[" + formattedDate + "] " + e.getPlayer().getName() + " Place " + e.getBlock() + " in " + e.getBlock().getWorld() + ":" + e.getBlock().getX() + "," + e.getBlock().getY() + "," + e.getBlock().getZ() + "\n");
                bw.close();
            } catch (IOException i) {
                i.printStackTrace();
            }

        }

    }

    @EventHandler
    public void PlayerBreak(BlockBreakEvent e) {


        // Mirrors the place handler with Break, the destory file and the EnableDestory key.
        if (config.getBoolean("EnableDestory")) {




            try {
                SimpleDateFormat dtf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                Date dateObj = calendar.getTime();
                String formattedDate = dtf.format(dateObj);

                FileWriter fileWriter = new FileWriter(destory, true);
                BufferedWriter bw = new BufferedWriter(fileWriter);
                bw.write("[" + formattedDate + "] " + e.getPlayer().getName() + " Break " + e.getBlock() + " in " + e.getBlock().getWorld() + ":" + e.getBlock().getX() + "," + e.getBlock().getY() + "," + e.getBlock().getZ() + "\n");
                bw.close();
            } catch (IOException i) {
                i.printStackTrace();
            }




        }


    }

    @EventHandler
    public void ContainerClose(InventoryCloseEvent e) {
        // The type comes from the inventory being closed, and that InventoryType name is both the
        // filter key and the value written to the log.
        InventoryType t = e.getInventory().getType();
        // Only these six storage types are logged; furnaces, crafting tables and a player's own
        // inventory are skipped.
        if (t.equals(InventoryType.CHEST) || t.equals(InventoryType.SHULKER_BOX) || t.equals(InventoryType.HOPPER) || t.equals(InventoryType.ENDER_CHEST) || t.equals(InventoryType.DISPENSER) || t.equals(InventoryType.DROPPER)) {
            if (config.getBoolean("EnableContainer")) {




                try {
                    SimpleDateFormat dtf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Calendar calendar = Calendar.getInstance();
                    Date dateObj = calendar.getTime();
                    // One timestamp is computed per event, so every slot line from a single close
                    // shares it.
                    String formattedDate = dtf.format(dateObj);

                    FileWriter fileWriter = new FileWriter(container, true);
                    BufferedWriter bw = new BufferedWriter(fileWriter);
                    // Walks every slot index of the inventory and writes one line per occupied
                    // slot, skipping slots that hold null. Example: a hopper with items only in
                    // slots 0 and 3 yields two lines, Slot - 0 and Slot - 3, and an empty chest
                    // writes nothing.
                    for (int i = 0; i < e.getInventory().getContents().length; i++) {
                        if (e.getInventory().getItem(i) != null) {
                            // Each line names the player, the action, the container type, the slot
                            // index, the item's display name and its material in parentheses.
                            bw.write("[" + formattedDate + "] " + e.getPlayer().getName() + " CLOSE " + t + " Now Have (Slot - " + i + ") " + e.getInventory().getItem(i).getItemMeta().getDisplayName() + " (" + e.getInventory().getItem(i).getType() + ") " + "\n");
                        }
                    }
                    // Closing after the loop flushes all slot lines of this event together.
                    bw.close();
                } catch (IOException i) {
                    i.printStackTrace();
                }








            }

        }
    }

    @EventHandler
    public void ContainerOpen(InventoryOpenEvent e) {
        // Same filter and per-slot snapshot as on close, tagged OPEN; matching a player's OPEN and
        // CLOSE lines for one container shows what changed while it was open.
        InventoryType t = e.getInventory().getType();
        if (t.equals(InventoryType.CHEST) || t.equals(InventoryType.SHULKER_BOX) || t.equals(InventoryType.HOPPER) || t.equals(InventoryType.ENDER_CHEST) || t.equals(InventoryType.DISPENSER) || t.equals(InventoryType.DROPPER)) {
            if (config.getBoolean("EnableContainer")) {




                try {
                    SimpleDateFormat dtf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Calendar calendar = Calendar.getInstance();
                    Date dateObj = calendar.getTime();
                    String formattedDate = dtf.format(dateObj);

                    // Shares the container file with the close handler, so OPEN and CLOSE lines
                    // interleave in the order the events happen.
                    FileWriter fileWriter = new FileWriter(container, true);
                    BufferedWriter bw = new BufferedWriter(fileWriter);
                    for (int i = 0; i < e.getInventory().getContents().length; i++) {
                        if (e.getInventory().getItem(i) != null) {
                            bw.write("[" + formattedDate + "] " + e.getPlayer().getName() + " OPEN " + t + " Now Have (Slot - " + i + ") " + e.getInventory().getItem(i).getItemMeta().getDisplayName() + " (" + e.getInventory().getItem(i).getType() + ") " + "\n");
                        }
                    }
                    bw.close();
                } catch (IOException i) {
                    i.printStackTrace();
                }








            }

        }
    }
}

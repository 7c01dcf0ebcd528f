/*
 * Drives Main through a Server rooted in a fresh temporary folder by feeding it text action lines
 * such as "Steve chat hello", and captures everything it prints in one byte buffer. Each test then
 * checks that printed text and the files under plugins/PlayerEventSave. Together they cover the
 * config copied at enable, the seven logs, the pes command's toggles, reload, usage, permission,
 * tab completion, and the replacement of a config with an older version. The start method runs
 * before each test and has already written to the buffer, which play clears before it sends its
 * own lines.
 */
package co2.spq.plugin.PES;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the stand-in server, which loads Main from plugin.yml as at the start. */
class MainTest {
    /**
     * Base names of the seven log files, spelled exactly as the plugin creates them, so each read
     * finds an existing file.
     */
    static final String[] LOGS = {"messageLog", "commandLog", "dropLog", "pickLog", "buildLog", "destoryLog", "containerLog"};

    /**
     * JUnit makes a new empty folder for each test, so every enable starts with no data folder and
     * must create the config and logs itself.
     */
    @TempDir
    File folder;
    /**
     * The console and every player print here, and a player's messages carry a "name: " prefix, so
     * assertions can match exact lines.
     */
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder, new PrintStream(out, true));
        server.enable();
    }

    String play(String... lines) {
        // Clearing first means the result holds only the output of these lines; a line the server
        // can't read comes back as a "Can't do" message, not an exception.
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString();
    }

    String read(String name) throws IOException {
        return Files.readString(new File(folder, "plugins/PlayerEventSave/" + name).toPath());
    }

    static int count(String text, String part) {
        // Limit -1 keeps trailing empty pieces, so the piece count minus one is the number of
        // matches: "ab|ab|" split on "ab|" gives three pieces, hence 2. Quoting stops "[System]"
        // from being read as a character class.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void enableMakesConfigAndLogsAndAnswers() throws Exception {
        // Nothing has cleared the buffer yet, so it still holds what enable printed.
        assertTrue(out.toString().contains("PlayerEventSave") && out.toString().contains("Version.1.0.3"));
        try (InputStream bundled = Main.class.getResourceAsStream("/config.yml")) {
            assertEquals(new String(bundled.readAllBytes()), read("config.yml"));
        }
        for (String log : LOGS) {
            assertEquals("", read(log + ".yml"));
        }
        assertTrue(play("console pes reload").contains("[System] Reload Success"));
        server.disable();
        assertTrue(out.toString().contains("PlayerEventSave" + org.bukkit.ChatColor.RED + "Disabled"));
    }

    @Test
    void pesAloneOrUnknownWordGivesUsage() {
        // Eight usage lines are expected, as many as the words that tab completion offers.
        assertEquals(8, count(play("console pes"), "[System] Usage: /pes "));
        assertEquals(8, count(play("console pes nothing"), "[System] Usage: /pes "));
    }

    @Test
    void playerWithoutPermissionIsRefused() throws IOException {
        String config = read("config.yml");
        // Alex is not op, and here permission comes only from op, so the refusal must leave
        // config.yml untouched.
        assertEquals("Alex: " + org.bukkit.ChatColor.RED + "[System] You don't have permission playereventsave.use\n", play("Alex /pes msg"));
        assertEquals(config, read("config.yml"));
    }

    @Test
    void toggleFlipsKeySavesAndTakesEffectAtOnce() throws IOException {
        Map<String, String> keys = Map.of("msg", "EnableMessage", "cmd", "EnableCommand", "drop", "EnableDrop", "pick", "EnablePick",
                "build", "EnableBuild", "destory", "EnableDestory", "container", "EnableContainer");
        play("op Steve");
        for (Map.Entry<String, String> word : keys.entrySet()) {
            // Each word is toggled twice, off and then on, so the loop ends with every key back at
            // true in whatever order Map.of iterates.
            assertTrue(play("Steve /pes " + word.getKey()).matches("Steve: .*\\[System\\] Disable \\w+ Success\n"));
            assertTrue(read("config.yml").contains(word.getValue() + ": false"), word.getValue());
            assertTrue(play("Steve /pes " + word.getKey()).matches("Steve: .*\\[System\\] Enable \\w+ Success\n"));
            assertTrue(read("config.yml").contains(word.getValue() + ": true"), word.getValue());
        }
        // The console is op from the start; chat sent while the message log is off must not
        // appear.
        play("console pes msg", "Steve chat unseen", "console pes msg", "Steve chat seen");
        assertFalse(read("messageLog.yml").contains("unseen"));
        assertTrue(read("messageLog.yml").contains("<Steve> seen"));
    }

    @Test
    void reloadTakesHandEditedConfig() throws IOException {
        File config = new File(folder, "plugins/PlayerEventSave/config.yml");
        // Only the file changes, so the drop before reload is still logged and the drop after it
        // is not.
        Files.writeString(config.toPath(), read("config.yml").replace("EnableDrop: true", "EnableDrop: false"));
        play("Steve drop STONE before");
        play("console pes reload", "Steve drop STONE after");
        assertTrue(read("dropLog.yml").contains("before") && !read("dropLog.yml").contains("after"));
    }

    @Test
    void tabCompletesFirstArgumentOnly() {
        // Completion lists all eight words in sorted order and ignores the typed "x"; a second
        // argument gets an empty list.
        assertEquals("[build, cmd, container, destory, drop, msg, pick, reload]\n", play("Steve tab pes x"));
        assertEquals("[]\n", play("Steve tab pes msg x"));
    }

    @Test
    void eachLogWritesWhenOnAndNothingWhenOff() throws IOException {
        // In the open and close lines, each word after the type fills one slot, counting from 0,
        // and "-" leaves that slot empty.
        String[] actions = {"Steve chat hello", "Steve /nosuch now", "Steve drop DIAMOND_SWORD Excalibur", "Steve pickup STONE Rock",
            "Steve place STONE 1 64 -3", "Steve break DIRT 2 63 -4", "Steve open CHEST STONE - DIRT", "Steve close HOPPER - IRON_INGOT",
            "Steve open FURNACE COAL"};
        play(actions);
        String time = "\\[\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}\\] ";
        // There are two spaces because the time pattern ends in one and the chat line itself
        // begins with one.
        assertTrue(read("messageLog.yml").matches(time + " <Steve> hello\n"));
        assertTrue(read("commandLog.yml").matches(time + "Steve /nosuch now\n"));
        assertTrue(read("dropLog.yml").matches(time + "Steve Drop Excalibur\\(DIAMOND_SWORD\\)\n"));
        assertTrue(read("pickLog.yml").matches(time + "Steve Pickup Rock\\(STONE\\)\n"));
        assertTrue(read("buildLog.yml").matches(time + "Steve Place STONE in world:1,64,-3\n"));
        assertTrue(read("destoryLog.yml").matches(time + "Steve Break DIRT in world:2,63,-4\n"));
        // The chest's empty slot 1 gives no line, and the furnace open is expected to add none.
        assertTrue(read("containerLog.yml").matches(time + "Steve OPEN CHEST Now Have \\(Slot - 0\\)  \\(STONE\\) \n"
                + time + "Steve OPEN CHEST Now Have \\(Slot - 2\\)  \\(DIRT\\) \n"
                + time + "Steve CLOSE HOPPER Now Have \\(Slot - 1\\)  \\(IRON_INGOT\\) \n"));

        String[] before = new String[LOGS.length];
        for (int i = 0; i < LOGS.length; i++) {
            before[i] = read(LOGS[i] + ".yml");
        }
        // The console turns all seven logs off, so replaying the actions must leave every file as
        // it was.
        play("console pes msg", "console pes cmd", "console pes drop", "console pes pick", "console pes build", "console pes destory", "console pes container");
        play(actions);
        for (int i = 0; i < LOGS.length; i++) {
            assertEquals(before[i], read(LOGS[i] + ".yml"), LOGS[i]);
        }
    }

    @Test
    void outdatedConfigIsKeptAsOldAndReplaced() throws Exception {
        // A second server root, so this data folder starts with an older config and an existing
        // -Oldconfig.yml.
        File data = new File(folder, "old/plugins/PlayerEventSave");
        data.mkdirs();
        String old = "config-version: 1.0.2\nEnableMessage: false\n";
        Files.writeString(new File(data, "config.yml").toPath(), old);
        Files.writeString(new File(data, "-Oldconfig.yml").toPath(), "older");
        server = new Server(new File(folder, "old"), new PrintStream(out, true));
        server.enable();
        // The old config replaces the earlier -Oldconfig.yml, and config.yml becomes identical to
        // the one the first server wrote from the bundle.
        assertEquals(old, Files.readString(new File(data, "-Oldconfig.yml").toPath()));
        assertEquals(read("config.yml"), Files.readString(new File(data, "config.yml").toPath()));
        server.handle("Steve chat fresh");
        // The new config turns the message log on again, although the old one had it off.
        assertTrue(Files.readString(new File(data, "messageLog.yml").toPath()).contains("<Steve> fresh"));
        // The first server's config was current, so it was never set aside.
        assertFalse(new File(folder, "plugins/PlayerEventSave/-Oldconfig.yml").exists());
        String current = read("config.yml").replace("EnableDrop: true", "EnableDrop: false");
        Files.writeString(new File(folder, "plugins/PlayerEventSave/config.yml").toPath(), current);
        // A current config, even a hand-edited one, survives a new enable unchanged.
        new Server(folder, new PrintStream(out, true)).enable();
        assertEquals(current, read("config.yml"));
    }
}

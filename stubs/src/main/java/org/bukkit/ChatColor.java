// Stand-in for the Bukkit API's chat colours (stubs/, see README.md): not the real API.
package org.bukkit;

public enum ChatColor {
    DARK_GRAY('8'), GREEN('a'), BLUE('9'), RED('c'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}

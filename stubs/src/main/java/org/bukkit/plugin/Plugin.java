// Stand-in for the Bukkit API's plugin type (stubs/, see README.md): not the real API.
package org.bukkit.plugin;

public interface Plugin {
}

// Stand-in for the Bukkit API's mark of a class with event handlers (stubs/, see README.md): not
// the real API.
package org.bukkit.event;

public interface Listener {
}

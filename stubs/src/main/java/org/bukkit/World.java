// Stand-in for a Minecraft world (stubs/, see README.md): not the real API.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

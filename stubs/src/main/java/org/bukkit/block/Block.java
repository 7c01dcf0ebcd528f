// Stand-in for a block in a Minecraft world (stubs/, see README.md): not the real API.
package org.bukkit.block;

import org.bukkit.World;

public class Block {
    private final String type;
    private final World world;
    private final int x, y, z;

    public Block(String type, World world, int x, int y, int z) {
        this.type = type;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    @Override
    public String toString() {
        return type;
    }
}

// Stand-in for the Bukkit API's events of a player and a block (stubs/, see README.md): not the
// real API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public abstract class BlockEvent extends PlayerEvent {
    private final Block block;

    protected BlockEvent(Player player, Block block) {
        super(player);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}

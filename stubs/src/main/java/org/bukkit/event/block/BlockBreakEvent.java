// Stand-in for the event of a player breaking a block (stubs/, see README.md): not the real API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockEvent {
    public BlockBreakEvent(Player player, Block block) {
        super(player, block);
    }
}

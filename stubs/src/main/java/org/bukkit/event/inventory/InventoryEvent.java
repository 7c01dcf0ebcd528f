// Stand-in for the Bukkit API's inventory events (stubs/, see README.md): not the real API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.Inventory;

public abstract class InventoryEvent extends PlayerEvent {
    private final Inventory inventory;

    protected InventoryEvent(Player player, Inventory inventory) {
        super(player);
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }
}

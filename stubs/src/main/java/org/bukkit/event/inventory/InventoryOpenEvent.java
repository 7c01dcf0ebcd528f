// Stand-in for the event of a player opening an inventory (stubs/, see README.md): not the real API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryOpenEvent extends InventoryEvent {
    public InventoryOpenEvent(Player player, Inventory inventory) {
        super(player, inventory);
    }
}

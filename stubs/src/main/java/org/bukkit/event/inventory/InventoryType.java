// Stand-in for the kinds of inventory (stubs/, see README.md): not the real API.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, SHULKER_BOX, HOPPER, ENDER_CHEST, DISPENSER, DROPPER, FURNACE
}

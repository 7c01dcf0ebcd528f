// Stand-in for an inventory, such as a chest's (stubs/, see README.md): not the real API. An
// empty slot holds null.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final ItemStack[] contents;

    public Inventory(InventoryType type, ItemStack[] contents) {
        this.type = type;
        this.contents = contents;
    }

    public InventoryType getType() {
        return type;
    }

    public ItemStack[] getContents() {
        return contents;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }
}

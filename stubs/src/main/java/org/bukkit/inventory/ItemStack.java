// Stand-in for a stack of items (stubs/, see README.md): not the real API. The type is the
// material's name as typed.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final String type;
    private final ItemMeta meta;

    public ItemStack(String type, String displayName) {
        this.type = type;
        this.meta = new ItemMeta(displayName);
    }

    public String getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta;
    }
}

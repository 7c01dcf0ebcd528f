// Stand-in for an item's metadata (stubs/, see README.md): not the real API.
package org.bukkit.inventory.meta;

public class ItemMeta {
    private final String displayName;

    public ItemMeta(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}

// Stand-in for the Bukkit API: not the real thing, only what the plug-ins and the stand-in server call.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData {
	private final Material type;
	private final byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public Material getItemType() {
		return type;
	}

	public byte getData() {
		return data;
	}

	/** One item of this material with this data value. */
	public ItemStack toItemStack() {
		return new ItemStack(type, 1, data);
	}
}

// Stand-in for the Bukkit API: not the real thing, only what the plug-ins and the stand-in server call.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] contents = new ItemStack[36];

	/** The live stacks; an empty slot is null, and so is one whose amount has gone down to 0. */
	public ItemStack[] getContents() {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null && contents[i].getAmount() <= 0)
				contents[i] = null;
		}
		return contents;
	}

	/** Puts the stack into the first empty slot. */
	public void addItem(ItemStack item) {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) {
				contents[i] = item;
				return;
			}
		}
	}
}

// Stand-in for the Bukkit API: not the real thing, only what the plug-ins and the stand-in server call.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.TreeSpecies;

/** A log: LOG data 0 to 3 and LOG_2 data 0 and 1 are the six species. */
public class Tree extends MaterialData {
	public Tree(Material type, byte data) {
		super(type, data);
	}

	public TreeSpecies getSpecies() {
		return TreeSpecies.values()[(getItemType() == Material.LOG_2 ? 4 : 0) + getData()];
	}
}

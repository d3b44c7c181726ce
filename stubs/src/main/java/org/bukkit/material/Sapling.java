// Stand-in for the Bukkit API: not the real thing, only what the plug-ins and the stand-in server call.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.TreeSpecies;

public class Sapling extends MaterialData {
	public Sapling(TreeSpecies species) {
		super(Material.SAPLING, species.getData());
	}
}

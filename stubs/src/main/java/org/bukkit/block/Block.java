// Stand-in for the Bukkit API: not the real thing, only what the plug-ins and the stand-in server call.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	/** A new type starts with data value 0. */
	public void setType(Material type) {
		this.type = type;
		data = 0;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public Block getRelative(int modX, int modY, int modZ) {
		return world.getBlockAt(x + modX, y + modY, z + modZ);
	}

	public Block getRelative(BlockFace face, int distance) {
		return getRelative(face.modX * distance, face.modY * distance, face.modZ * distance);
	}

	/** The block turns to air and, unless it was air, drops its material. */
	public boolean breakNaturally() {
		if (type == Material.AIR)
			return false;
		world.getDrops().add(type);
		setType(Material.AIR);
		return true;
	}
}

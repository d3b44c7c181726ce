// Stand-in for the Bukkit API: not the real thing, only what the plug-ins and the stand-in server call.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/** One world in memory: every block that was never set is air. It records what broken blocks drop. */
public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Material> drops = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
	}

	public Iterable<Block> getBlocks() {
		return blocks.values();
	}

	public List<Material> getDrops() {
		return drops;
	}
}

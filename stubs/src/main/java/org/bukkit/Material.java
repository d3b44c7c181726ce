// Stand-in for the Bukkit API: not the real thing, only what the plug-ins and the stand-in server call.
package org.bukkit;

/** The materials that the plug-ins name; a material's id is its position in this list. */
public enum Material {
	AIR, DIRT, GRASS, GRAVEL, CLAY, LOG, LOG_2, LEAVES, LEAVES_2, SAPLING, GLOWSTONE,
	COAL_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE, REDSTONE_ORE, GLOWING_REDSTONE_ORE, LAPIS_ORE, EMERALD_ORE, QUARTZ_ORE,
	WOOD_PICKAXE(59), STONE_PICKAXE(131), IRON_PICKAXE(250), GOLD_PICKAXE(32), DIAMOND_PICKAXE(1561),
	WOOD_AXE(59), STONE_AXE(131), IRON_AXE(250), GOLD_AXE(32), DIAMOND_AXE(1561),
	WOOD_SPADE(59), STONE_SPADE(131), IRON_SPADE(250), GOLD_SPADE(32), DIAMOND_SPADE(1561);

	private final short maxDurability;

	Material() {
		this(0);
	}

	Material(int maxDurability) {
		this.maxDurability = (short) maxDurability;
	}

	public short getMaxDurability() {
		return maxDurability;
	}

	public static Material getMaterial(int id) {
		return values()[id];
	}
}

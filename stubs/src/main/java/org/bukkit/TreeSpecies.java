// Stand-in for the Bukkit API: not the real thing, only what the plug-ins and the stand-in server call.
package org.bukkit;

/** The six species in the order of their data values 0 to 5. */
public enum TreeSpecies {
	GENERIC, REDWOOD, BIRCH, JUNGLE, ACACIA, DARK_OAK;

	public byte getData() {
		return (byte) ordinal();
	}
}

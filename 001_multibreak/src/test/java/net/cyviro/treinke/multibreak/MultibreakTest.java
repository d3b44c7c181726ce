/*
 * Loads the plug-in that plugin.yml names into a new ConsoleServer before each test, then types
 * lines and compares what they print. Breaks are checked through count, which lists the non-air
 * blocks left, the drops per material in Material order and the held tool's damage.
 */
package net.cyviro.treinke.multibreak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/** Multibreak 0.3.3 enabled and driven as the stand-in server does. */
class MultibreakTest {
	@TempDir
	File plugins;
	ConsoleServer server = new ConsoleServer();

	@BeforeEach
	void enable() throws Exception {
		server.enable(getClass().getClassLoader(), plugins);
	}

	@Test
	void commandAnswersItsSubcommands() {
		// A leading slash sends the line as the player, whose messages print with the "[to player]
		// " prefix; the console gets the reply bare.
		assertEquals("[to player] Multibreak Subcommands: version, patchnotes\n", server.run("/multibreak"));
		assertEquals("[to player] Multibreak Version: 0.3.3\n", server.run("/multibreak Version"));
		assertTrue(server.run("/multibreak patchnotes").startsWith("[to player] -----\nVersion 0.3.3:\n* fixed a bug where Redstone"));
		// The subcommand typed as DIG comes back as dig, so the reply uses the lowercased word.
		assertEquals("[to player] Unknown Subcommand: dig\nPossible Subcommands: version, patchnotes\n", server.run("/multibreak DIG"));
		// The console gets the same replies.
		assertEquals("Multibreak Version: 0.3.3\n", server.run("multibreak version"));
	}

	@Test
	void pickaxeBreaksTheWholeVeinOfOneOre() {
		server.run("fill 0 0 0 2 0 0 IRON_ORE", "fill 0 1 0 0 1 0 GOLD_ORE", "hold IRON_PICKAXE", "break 0 0 0");
		// The three iron blocks at x 0 to 2 all drop and the pickaxe takes one damage per block,
		// 3, while the gold touching the struck block from above stays.
		assertTrue(server.run("count").startsWith("blocks: {GOLD_ORE=1}\ndropped: {IRON_ORE=3}\nhand: IRON_PICKAXE x1 damage 3\n"));
		// Lit and unlit redstone are one vein, whichever the break starts on.
		server.run("fill 5 0 0 7 0 0 GLOWING_REDSTONE_ORE", "fill 6 0 0 6 0 0 REDSTONE_ORE", "break 5 0 0");
		// The row at x 5 to 7 is glowing except x 6; all three go, count as REDSTONE_ORE drops and
		// add 3 damage, giving 6.
		assertTrue(server.run("count").startsWith("blocks: {GOLD_ORE=1}\ndropped: {IRON_ORE=3, REDSTONE_ORE=3}\nhand: IRON_PICKAXE x1 damage 6\n"));
		// In creative the vein goes without drops or wear.
		server.run("gamemode creative", "fill 0 0 0 2 0 0 COAL_ORE", "break 2 0 0");
		// The coal row is gone, yet drops and damage match the line before.
		assertTrue(server.run("count").startsWith("blocks: {GOLD_ORE=1}\ndropped: {IRON_ORE=3, REDSTONE_ORE=3}\nhand: IRON_PICKAXE x1 damage 6\n"));
	}

	@Test
	void tooWeakPickaxeBreaksOnlyTheBlock() {
		server.run("fill 0 0 0 2 0 0 IRON_ORE", "hold WOOD_PICKAXE", "break 0 0 0");
		// Only the struck block breaks, by the server itself, so 2 iron stay and the damage stays
		// 0.
		assertTrue(server.run("count").startsWith("blocks: {IRON_ORE=2}\ndropped: {IRON_ORE=1}\nhand: WOOD_PICKAXE x1 damage 0\n"));
	}

	@Test
	void axeFellsTheTreeWithItsLeaves() {
		server.run("fill 0 0 0 0 0 0 DIRT", "fill -1 3 -1 1 4 1 LEAVES", "fill 0 1 0 0 3 0 LOG", "hold STONE_AXE", "break 0 1 0");
		// The leaves fill 3 by 2 by 3, 18 places, but the top log takes one, leaving 17; every log
		// and leaf drops and the axe takes 3 damage, one per log.
		assertTrue(server.run("count").startsWith("blocks: {DIRT=1}\ndropped: {LOG=3, LEAVES=17}\nhand: STONE_AXE x1 damage 3\n"));
	}
}

/*
 * Checks the 0.3.2 plug-in through ConsoleServer: its command replies word for word, and in one
 * count what a pickaxe break and an axe break leave behind.
 */
package net.cyviro.treinke.multibreak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/** Multibreak 0.3.2 enabled and driven as the stand-in server does. */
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
		assertEquals("[to player] Multibreak Version: 0.3.2\n", server.run("/multibreak version"));
		assertEquals("[to player] * Fehler im Code beim Abbauen eines Baumes wurde behoben\n", server.run("/multibreak patchnotes"));
		assertEquals("[to player] Multibreak Subcommands: version, patchnotes\n", server.run("/multibreak"));
		// bugs is no subcommand here, so the reply lists the two there are.
		assertEquals("[to player] Unknown Subcommand: bugs\nPossible Subcommands: version, patchnotes\n", server.run("/multibreak bugs"));
		// The console gets the same replies.
		assertEquals("Multibreak Version: 0.3.2\n", server.run("multibreak version"));
	}

	@Test
	void listenersBreakVeinsAndTrees() {
		server.run("fill 0 0 0 2 0 0 IRON_ORE", "hold IRON_PICKAXE", "break 0 0 0");
		server.run("fill 0 5 0 0 7 0 LOG_2", "fill 1 7 0 1 7 0 LEAVES_2", "hold IRON_AXE", "break 0 5 0");
		// Both breaks clear everything: three iron, three LOG_2 logs and the single leaf all drop,
		// and the axe, held fresh, shows 3 damage, one per log.
		assertTrue(server.run("count").startsWith("blocks: {}\ndropped: {LOG_2=3, LEAVES_2=1, IRON_ORE=3}\nhand: IRON_AXE x1 damage 3\n"));
	}
}

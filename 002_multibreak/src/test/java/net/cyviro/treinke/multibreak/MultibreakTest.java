/*
 * Drives the 1.0.0 plug-in through ConsoleServer: the config.yml it writes in its data folder, the
 * multibreak command with its set settings, and what breaking ores, gravel, clay and logs does.
 * Settings tests read the file back through config() after commands, and world tests compare the
 * count and look output, so each expected string is a worked trace of a break.
 */
package net.cyviro.treinke.multibreak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/** Multibreak 1.0.0 enabled and driven as the stand-in server does. */
class MultibreakTest {
	/**
	 * The list the command answers both to no subcommand and to help.
	 */
	static final String LIST = "Availabe Subcommands:\n     patchnotes\n     set\n     version\n     bugs\n";

	/**
	 * Each test gets its own empty folder, so every test's first enable writes a fresh config.
	 */
	@TempDir
	File plugins;
	ConsoleServer server = new ConsoleServer();

	@BeforeEach
	void enable() throws Exception {
		server.enable(getClass().getClassLoader(), plugins);
	}

	String config() throws IOException {
		return Files.readString(new File(plugins, "Multibreak/config.yml").toPath());
	}

	@Test
	void firstEnableWritesTheConfigAndLaterOnesKeepIt() throws Exception {
		// The first enable writes the defaults: PlantSapling on, MixedOres off.
		assertEquals("General:\n  Version: v1.0.0\nAxe:\n  PlantSapling: true\nPickaxe:\n  MixedOres: false\n", config());
		server.run("multibreak set axe plantsapling off");
		// A second server enabled on the same folder loads the saved file and keeps PlantSapling
		// false rather than writing the default back.
		new ConsoleServer().enable(getClass().getClassLoader(), plugins);
		assertTrue(config().contains("PlantSapling: false"));
	}

	@Test
	void infoIsSentToPlayersAndPrintedForTheConsole() {
		assertEquals("[to player] " + LIST, server.run("/multibreak"));
		assertEquals("[to player] " + LIST, server.run("/multibreak help"));
		assertEquals("[to player] Multicraft Version: 1.0.0\n", server.run("/multibreak VERSION"));
		assertEquals("[to player] * Cutting the lowest log breaks the sapling on instant.\n", server.run("/multibreak bugs"));
		assertTrue(server.run("/multibreak patchnotes").contains("-----\n1.0.0\n* Shovel now breaks clay and gravel\n"));
		// Console replies begin with an empty line.
		assertEquals("\nMulticraft Version: 1.0.0\n", server.run("multibreak version"));
		assertEquals("\n" + LIST, server.run("multibreak"));
	}

	@Test
	void setChangesSavesAndBroadcastsForOperatorsAndTheConsole() throws Exception {
		// The player is no operator, so hasPermission gives false, set is refused and the file
		// stays as it was.
		assertEquals("[to player] You dont have the permission to use this command!\n", server.run("/multibreak set pickaxe mixedores on"));
		assertEquals("[to player] You dont have the permission to use this command!\n", server.run("/multibreak set axe plantsapling off"));
		assertTrue(config().contains("PlantSapling: true") && config().contains("MixedOres: false"));
		// The console needs no permission; its reply reaches the one online player with the
		// prefix, which is how a broadcast prints here.
		assertEquals("[to player] Cutting logs wont plant saplings anymore.\n", server.run("multibreak set axe plantsapling off"));
		assertEquals("[to player] Mining will now break any connected vains.\n", server.run("multibreak set pickaxe mixedores on"));
		assertTrue(config().contains("PlantSapling: false") && config().contains("MixedOres: true"));
		// From here the player is an operator and passes the permission check.
		server.run("op");
		assertEquals("[to player] Cutting logs now will plant saplings on lowest dirt, if you have them in your inventory.\n", server.run("/multibreak set axe plantsapling on"));
		// Words of any case are taken.
		assertEquals("[to player] Mining will now break only this vain.\n", server.run("/multibreak Set Pickaxe MixedOres Off"));
		assertTrue(config().contains("PlantSapling: true") && config().contains("MixedOres: false"));
	}

	@Test
	void setAnswersTheChoicesForAMissingOrWrongWord() {
		// Each level of set lists its choices when its word is missing or unknown: tool, then
		// setting, then on or off.
		assertEquals("[to player] Availabe Subcommands:\n     axe\n     pickaxe\n", server.run("/multibreak set"));
		assertEquals("[to player] Availabe Subcommands:\n     axe\n     pickaxe\n", server.run("/multibreak set spade"));
		assertEquals("[to player] Availabe Subcommands:\n     plantsapling\n", server.run("/multibreak set axe"));
		assertEquals("[to player] Availabe Subcommands:\n     mixedores\n", server.run("/multibreak set pickaxe ores"));
		assertEquals("[to player] Availabe Subcommands:\n     on\n     off\n", server.run("/multibreak set axe plantsapling"));
		assertEquals("[to player] Availabe Subcommands:\n     on\n     off\n", server.run("/multibreak set pickaxe mixedores yes"));
	}

	@Test
	void pickaxeBreaksTheVeinAndMixedOresAddsOtherOres() {
		server.run("fill 0 0 0 1 0 0 IRON_ORE", "fill 2 0 0 2 0 0 COAL_ORE", "fill 0 1 0 0 1 0 GOLD_ORE", "hold STONE_PICKAXE");
		// Calling the event directly shows the plug-in cancels it and breaks the vein itself, so
		// the server's own break never runs.
		BlockBreakEvent event = new BlockBreakEvent(server.world.getBlockAt(0, 0, 0), server.player);
		server.server.getPluginManager().callEvent(event);
		assertTrue(event.isCancelled());
		// Iron at x 0 and 1 breaks; the coal at x 2 and the gold above stay, and the pickaxe takes
		// 2 damage.
		assertTrue(server.run("count").startsWith("blocks: {COAL_ORE=1, GOLD_ORE=1}\ndropped: {IRON_ORE=2}\nhand: STONE_PICKAXE x1 damage 2\n"));
		server.run("multibreak set pickaxe mixedores on", "fill 0 0 0 1 0 0 IRON_ORE", "break 0 0 0");
		// With MixedOres on, the refilled iron pair and the coal beside it go: iron drops rise to
		// 4, coal to 1, damage from 2 to 5, and the gold stays.
		assertTrue(server.run("count").startsWith("blocks: {GOLD_ORE=1}\ndropped: {COAL_ORE=1, IRON_ORE=4}\nhand: STONE_PICKAXE x1 damage 5\n"));
	}

	@Test
	void spadeBreaksConnectedGravelOrClayOnly() {
		server.run("fill 0 0 0 2 0 0 GRAVEL", "fill 3 0 0 4 0 0 CLAY", "fill 5 0 0 5 0 0 GRAVEL", "hold WOOD_SPADE", "break 0 0 0");
		// Breaking gravel at x 0 takes three gravel but no clay, and the clay cuts off the gravel
		// at x 5.
		assertTrue(server.run("count").startsWith("blocks: {GRAVEL=1, CLAY=2}\ndropped: {GRAVEL=3}\nhand: WOOD_SPADE x1 damage 3\n"));
		server.run("break 3 0 0");
		assertTrue(server.run("count").startsWith("blocks: {GRAVEL=1}\ndropped: {GRAVEL=3, CLAY=2}\nhand: WOOD_SPADE x1 damage 5\n"));
	}

	/** A birch of three logs on the ground at x, with leaves around its top, felled from the middle log. */
	String fell(int x, String ground) {
		// Only look prints, so the result is the type and data at the lowest log's place; logs of
		// data 2 read as birch in Tree, matching saplings of data 2.
		return server.run("fill " + x + " 0 0 " + x + " 0 0 " + ground, "fill " + (x - 1) + " 3 -1 " + (x + 1) + " 4 1 LEAVES",
				"fill " + x + " 1 0 " + x + " 3 0 LOG 2", "hold IRON_AXE", "break " + x + " 2 0", "look " + x + " 1 0");
	}

	@Test
	void fellingATreeOnDirtPlantsASaplingFromTheInventory() {
		server.run("give SAPLING 1 0", "give SAPLING 2 2");
		assertEquals("SAPLING 2\n", fell(0, "DIRT"));
		// The planting took one data-2 sapling and left the data-0 one.
		assertTrue(server.run("count").endsWith("inventory: SAPLING x1 damage 0\ninventory: SAPLING x1 damage 2\n"));
		assertEquals("AIR 0\n", fell(10, "GRAVEL"));
		// Grass counts as ground too, and this uses the last data-2 sapling.
		assertEquals("SAPLING 2\n", fell(20, "GRASS"));
		// With no data-2 sapling left, dirt stays bare; the data-0 sapling is not used instead.
		assertEquals("AIR 0\n", fell(30, "DIRT"));
		// Four trees: 4 times 3 logs is 12 and 4 times 17 leaves is 68; the ground blocks remain
		// and both saplings stand where the lowest logs were.
		assertTrue(server.run("count").startsWith("blocks: {DIRT=2, GRASS=1, GRAVEL=1, SAPLING=2}\ndropped: {LOG=12, LEAVES=68}\n"));
	}

	@Test
	void noSaplingIsPlantedWhenPlantSaplingIsOff() {
		server.run("give SAPLING 2 2", "multibreak set axe plantsapling off");
		assertEquals("AIR 0\n", fell(0, "DIRT"));
		assertTrue(server.run("count").endsWith("inventory: SAPLING x2 damage 2\n"));
	}

	@Test
	void emptyHandBreaksABlockWithoutException() {
		// An empty output means no stack trace, since run captures the error stream as well.
		assertEquals("", server.run("fill 0 0 0 0 0 0 DIRT", "break 0 0 0"));
		assertTrue(server.run("count").startsWith("blocks: {}\ndropped: {DIRT=1}\n"));
	}
}

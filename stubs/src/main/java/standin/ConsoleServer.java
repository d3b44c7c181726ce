// Stand-in for a Minecraft server: not the real thing. A console program that loads one plug-in jar,
// enables it, keeps one world in memory and one player online, and reads commands and block breaks.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
	public final Server server = new Server();
	public final World world = new World();
	public final Player player = new Player();
	private final CommandSender console = message -> System.out.println(message);
	private final Map<String, String> usages = new HashMap<>();
	private JavaPlugin plugin;

	public ConsoleServer() {
		server.getOnlinePlayers().add(player);
	}

	/** Reads plugin.yml through the loader, hands the plug-in its data folder inside the plugins folder and enables it. */
	@SuppressWarnings("unchecked")
	public void enable(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> usages.put(name, command.get("usage")));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, new File(pluginsFolder, (String) description.get("name")));
		Bukkit.setServer(server);
		plugin.onEnable();
	}

	/** Runs the lines as a person types them; returns what they printed, which is printed too. */
	public String run(String... lines) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		System.setErr(System.out);
		try {
			for (String line : lines) {
				try {
					handle(line.trim().split("\\s+"));
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		out.print(printed);
		return printed.toString();
	}

	private void handle(String[] words) {
		switch (words[0]) {
		case "":
			break;
		case "fill":
			Material type = Material.valueOf(words[7]);
			int x1 = number(words, 1), y1 = number(words, 2), z1 = number(words, 3), x2 = number(words, 4), y2 = number(words, 5), z2 = number(words, 6);
			for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
				for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
					for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
						world.getBlockAt(x, y, z).setType(type);
						world.getBlockAt(x, y, z).setData((byte) (words.length > 8 ? number(words, 8) : 0));
					}
			break;
		case "break":
			Block block = world.getBlockAt(number(words, 1), number(words, 2), number(words, 3));
			BlockBreakEvent event = new BlockBreakEvent(block, player);
			server.getPluginManager().callEvent(event);
			if (event.isCancelled())
				break;
			// A break no handler cancels removes the block without wearing the held tool, unlike a
			// real server, where mining with a tool costs it durability.
			if (player.getGameMode() == GameMode.SURVIVAL)
				block.breakNaturally();
			else
				block.setType(Material.AIR);
			break;
		case "hold":
			player.setItemInHand(new ItemStack(Material.valueOf(words[1]), 1, (short) (words.length > 2 ? number(words, 2) : 0)));
			break;
		case "give":
			player.getInventory().addItem(new ItemStack(Material.valueOf(words[1]), words.length > 2 ? number(words, 2) : 1, (short) (words.length > 3 ? number(words, 3) : 0)));
			break;
		case "gamemode":
			player.setGameMode(GameMode.valueOf(words[1].toUpperCase()));
			break;
		case "op":
			player.setOp(true);
			break;
		case "look":
			Block looked = world.getBlockAt(number(words, 1), number(words, 2), number(words, 3));
			System.out.println(looked.getType() + " " + looked.getData());
			break;
		case "count":
			Map<Material, Integer> blocks = new TreeMap<>(), drops = new TreeMap<>();
			world.getBlocks().forEach(each -> blocks.merge(each.getType(), 1, Integer::sum));
			blocks.remove(Material.AIR);
			world.getDrops().forEach(each -> drops.merge(each, 1, Integer::sum));
			System.out.println("blocks: " + blocks + "\ndropped: " + drops + "\nhand: " + item(player.getItemInHand()));
			for (ItemStack item : player.getInventory().getContents())
				if (item != null)
					System.out.println("inventory: " + item(item));
			break;
		default:
			if (words[0].startsWith("/")) {
				words[0] = words[0].substring(1);
				command(player, words);
			} else
				command(console, words);
		}
	}

	/** Hands the command to the plug-in that declares it; when that returns false the sender gets its usage. */
	private void command(CommandSender sender, String[] words) {
		String usage = usages.get(words[0].toLowerCase());
		// The usage from plugin.yml is sent as written, unlike Bukkit, which puts the typed label
		// in place of <command> in it.
		if (usage == null)
			sender.sendMessage("Unknown command");
		else if (!plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(usage);
	}

	private static int number(String[] words, int index) {
		return Integer.parseInt(words[index]);
	}

	private static String item(ItemStack item) {
		return item.getType() + " x" + item.getAmount() + " damage " + item.getDurability();
	}

	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]).getAbsoluteFile();
		ConsoleServer server = new ConsoleServer();
		server.enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }), jar.getParentFile());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			server.run(line);
		server.plugin.onDisable();
	}
}

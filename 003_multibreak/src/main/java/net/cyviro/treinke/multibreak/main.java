package net.cyviro.treinke.multibreak;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	@Override
	public void onEnable() {
		this.getServer().getPluginManager().registerEvents(new listeners(), this);
	}

	@Override
	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player player = (Player) sender;

		if (label.equalsIgnoreCase("multibreak")) {
			if (args.length > 0) {
				// Matching ignores case, so "Version" also works.
				if (args[0].toLowerCase().equals("version")) {
					helpMessage(player, "Multibreak Version: 0.3.2");
					return true;
				} else if (args[0].toLowerCase().equals("patchnotes")) {
					helpMessage(player,"* Fehler im Code beim Abbauen eines Baumes wurde behoben");
					return true;
				} else {
					helpMessage(player, "Unknown Subcommand: " + args[0].toLowerCase() +"\nPossible Subcommands: " + subcommands());
					return true;
				}
			} else {
				helpMessage(player, "Multibreak Subcommands: " + subcommands());
				return true;
			}
		}
		// Returning false tells Bukkit the command was not handled, so it shows the usage message.
		return false;
	}

	public void helpMessage(Player player, String msg) {
		player.sendMessage(msg);
	}

	/**
	 * Must list the same names onCommand accepts, since players see it as the valid subcommands.
	 */
	public String subcommands() {
		return "version, patchnotes";
	}

}

/*
 * Plugin entry point: enabling registers a listeners object for server events, and the multibreak
 * command replies with plain text, either the version, the patch notes or the list of subcommands.
 */
package net.cyviro.treinke.multibreak;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	@Override
	public void onEnable() {
		// Registers the handlers with this plugin as their owner.
		this.getServer().getPluginManager().registerEvents(new listeners(), this);
	}

	@Override
	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("multibreak")) {
			if (args.length > 0) {
				// Matching ignores case and any arguments past the first.
				if (args[0].toLowerCase().equals("version")) {
					helpMessage(sender, "Multibreak Version: 0.3.2");
					return true;
				} else if (args[0].toLowerCase().equals("patchnotes")) {
					helpMessage(sender,"* Fehler im Code beim Abbauen eines Baumes wurde behoben");
					return true;
				} else {
					helpMessage(sender, "Unknown Subcommand: " + args[0].toLowerCase() +"\nPossible Subcommands: " + subcommands());
					return true;
				}
			} else {
				helpMessage(sender, "Multibreak Subcommands: " + subcommands());
				return true;
			}
		}
		// Only reached for other command names; returning false lets Bukkit show its usage text.
		return false;
	}

	public void helpMessage(CommandSender sender, String msg) {
		sender.sendMessage(msg);
	}

	public String subcommands() {
		return "version, patchnotes";
	}

}

package net.cyviro.treinke.multibreak;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin
{
	@Override	//Register Events
	public void onEnable()
	{
		getServer().getPluginManager().registerEvents(new listeners(), this);
	}

	@Override	//no Action on disable
	public void onDisable()
	{

	} //On Disable

	//Commands
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		//Multibreak control interface
		if (cmd.getName().equalsIgnoreCase("multibreak"))
		{
			// With no arguments, args[0] is never read and the subcommand list is shown instead.
			if (args.length > 0)
			{
				//Version
				if (args[0].toLowerCase().equals("version"))
				{
					helpMessage(sender, "Multibreak Version: 0.3.3");
					return true;
				}
				//Patchnotes
				if (args[0].toLowerCase().equals("patchnotes"))
				{
					helpMessage(sender, "-----\nVersion 0.3.3:\n* fixed a bug where Redstone and glowing Redstone were not breaking correct\n* Subcommands are shown in helplist\n-----\nVersion 0.3.2:\n* fixed a bug, which made cutting trees not working");
					return true;
				}

				//Unknown subcommand
				helpMessage(sender, "Unknown Subcommand: " + args[0].toLowerCase() +
					"\nPossible Subcommands: " + subcommands());
				return true;
			}
			helpMessage(sender, "Multibreak Subcommands: " + subcommands());
			return true;
		}

		// Returning false makes Bukkit print the command's usage text. Only commands other than
		// multibreak reach this.
		return false;
	}

	//Helppage
	public void helpMessage(CommandSender sender, String msg)
	{
		sender.sendMessage(msg);
	}

	//Subcommands
	public String subcommands()
	{
		// Keep this list matching the subcommand checks in onCommand. It appears in both the help
		// and the unknown-subcommand replies.
		return "version, patchnotes";
	}
}

/*
 * Bukkit plugin entry point: on enable it writes default settings to the config when the
 * General.Version key is missing, then registers a listeners object that receives this plugin
 * instance. The multibreak command offers bugs, patchnotes, version and set subcommands. set axe
 * plantsapling on/off and set pickaxe mixedores on/off write Axe.PlantSapling or
 * Pickaxe.MixedOres, save the config and broadcast the change to everyone. Text replies go through
 * reply, which sends them to a player's chat or to standard output for any other sender.
 */
package net.cyviro.treinke.multibreak;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	/**
	 * Defaults are written only when General.Version is absent, so an existing config that has
	 * that key keeps its values even if one of the two settings is missing. Defaults are set
	 * before the listener is registered, so the in-memory config already holds both settings when
	 * the listener is created.
	 */
	public void onEnable() {
		//Config
		if (this.getConfig().getString("General.Version") == null) {		//Create Config if empty
			System.err.println("String doesn't exist!");
			this.getConfig().set("General.Version", "v1.0.0");
			this.getConfig().set("Axe.PlantSapling", true);
			this.getConfig().set("Pickaxe.MixedOres", false);
			this.saveConfig();
		}
		//Listener
		this.getServer().getPluginManager().registerEvents(new listeners(this), this);
	}
	
	public void onDisable() {
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The command's name stays "multibreak" whatever alias or prefix the sender typed; any
		// other command falls through to return false, which makes Bukkit show the command's usage.
		if (command.getName().equalsIgnoreCase("multibreak")) {	//	if command is "multibreak"
			// Casting a console or other non-player sender throws ClassCastException, which is
			// caught and leaves player null. Every later use of player is guarded by isPlayer.
			boolean isPlayer = false;			//	Checks if sender is a Player
			Player player = null;
			try {
				player = (Player) sender;
				isPlayer = true;
			} catch (Exception e) {isPlayer = false;}
			
			// With no arguments the command falls through to the final else and lists the
			// top-level subcommands.
			if(args.length > 0) {
			//Known bugs
			if (args[0].equalsIgnoreCase("bugs")) {
				reply(isPlayer, player, "* Cutting the lowest log breaks the sapling on instant.");
				return true;
			}
			//Patchnotes
			if (args[0].equalsIgnoreCase("patchnotes")) {
				reply(isPlayer, player, "-----\n"
						+ "0.3.2\n"
						+ "* fixed a bug while cutting log\n"
						+ "-----\n"
						+ "0.3.3\n"
						+ "* fixed a bug where Redstone and glowing Redstone were not breaking correct\n"
						+ "* Subcommands are shown in helplist\n"
						+ "-----\n"
						+ "1.0.0\n"
						+ "* Shovel now breaks clay and gravel\n"
						+ "* Permissions for commands added\n"
						+ "* Config added for mixed ores\n"
						+ "* Config added for automatic planting Saplings\n"
						+ "* new subcommand 'set axe plantsapling on/off'\n"
						+ "* new subcommand 'set pickaxe mixedores on/off'");
				return true;
			}
			//Version
			if (args[0].equalsIgnoreCase("version")) {
				reply(isPlayer, player, "Multicraft Version: 1.0.0");
				return true;
			}
			//Settings

			//Command 'set' ##########################################################################################
			if (args[0].equalsIgnoreCase("set")) {
				// Each nesting level checks args.length before reading the next index, so an
				// incomplete command prints the valid choices for that level instead of throwing.
				// For example, "/multibreak set axe" has length 2, fails the length > 2 test and
				// lists plantsapling.
				if(args.length > 1) {
					if (args[1].equalsIgnoreCase("axe")) {
						if(args.length > 2) {
							if (args[2].equalsIgnoreCase("plantsapling")) {
								if(args.length > 3) {
									if (args[3].equalsIgnoreCase("on")) {
										// Players need Multibreak.Settings to change a setting.
										// Non-player senders take the else branch and change it
										// with no permission check.
										if(isPlayer) {
											if (player.hasPermission("Multibreak.Settings")) {
												// saveConfig writes the change to disk so it
												// survives a restart. The broadcast reaches every
												// online player, not just the sender.
												this.getConfig().set("Axe.PlantSapling", true);
												this.saveConfig();
												Bukkit.broadcastMessage("Cutting logs now will plant saplings on lowest dirt, if you have them in your inventory.");
												return true;
											}
											nopermission(player);
											return true;
										} else {
											this.getConfig().set("Axe.PlantSapling", true);
											this.saveConfig();
											Bukkit.broadcastMessage("Cutting logs now will plant saplings on lowest dirt, if you have them in your inventory.");
											return true;
										}
									} else if (args[3].equalsIgnoreCase("off")) {
										if(isPlayer) {
											if (player.hasPermission("Multibreak.Settings")) {
												this.getConfig().set("Axe.PlantSapling", false);
												this.saveConfig();
												Bukkit.broadcastMessage("Cutting logs wont plant saplings anymore.");
												return true;
											}
											nopermission(player);
											return true;
										} else {
											this.getConfig().set("Axe.PlantSapling", false);
											this.saveConfig();
											Bukkit.broadcastMessage("Cutting logs wont plant saplings anymore.");
											return true;
										}
									} else {
										reply(isPlayer, player, "Availabe Subcommands:\n     on\n     off");
										return true;
									}
								}else{
									reply(isPlayer, player, "Availabe Subcommands:\n     on\n     off");
									return true;
								}
							} else {
								reply(isPlayer, player, "Availabe Subcommands:\n     plantsapling");
								return true;
							}
						}else{
							reply(isPlayer, player, "Availabe Subcommands:\n     plantsapling");
							return true;
						}
					} else if (args[1].equalsIgnoreCase("pickaxe")) {
						if(args.length > 2) {
							if (args[2].equalsIgnoreCase("mixedores")) {
								if(args.length > 3) {
									// The pickaxe branch mirrors the axe branch but writes
									// Pickaxe.MixedOres.
									if (args[3].equalsIgnoreCase("on")) {
										if(isPlayer) {
											if (player.hasPermission("Multibreak.Settings")) {
												this.getConfig().set("Pickaxe.MixedOres", true);
												this.saveConfig();
												Bukkit.broadcastMessage("Mining will now break any connected vains.");
												return true;
											}
											nopermission(player);
											return true;
										} else {
											this.getConfig().set("Pickaxe.MixedOres", true);
											this.saveConfig();
											Bukkit.broadcastMessage("Mining will now break any connected vains.");
											return true;
										}
								} else if (args[3].equalsIgnoreCase("off")) {
									if(isPlayer) {
										if (player.hasPermission("Multibreak.Settings")) {
											this.getConfig().set("Pickaxe.MixedOres", false);
											this.saveConfig();
											Bukkit.broadcastMessage("Mining will now break only this vain.");
											return true;
										}
										nopermission(player);
										return true;
									} else {
										this.getConfig().set("Pickaxe.MixedOres", false);
										this.saveConfig();
										Bukkit.broadcastMessage("Mining will now break only this vain.");
										return true;
									}
								}else{
									// Reached when a fourth argument is present but is neither on
									// nor off.
									reply(isPlayer, player, "Availabe Subcommands:\n     on\n     off");
									return true;
								}
								}else{
									// Reached when mixedores is given with no fourth argument.
									reply(isPlayer, player, "Availabe Subcommands:\n     on\n     off");
									return true;
								}
							} else {
								reply(isPlayer, player, "Availabe Subcommands:\n     mixedores");
								return true;
							}
						}else{
							reply(isPlayer, player, "Availabe Subcommands:\n     mixedores");
							return true;
						}
					} else {
						reply(isPlayer, player, "Availabe Subcommands:\n     axe\n     pickaxe");
						return true;
					}
				}else{
					reply(isPlayer, player, "Availabe Subcommands:\n     axe\n     pickaxe");
					return true;
				}
			}else{
				// Reached when the first argument matches none of bugs, patchnotes, version or
				// set.
				reply(isPlayer, player, "Availabe Subcommands:\n     patchnotes\n     set\n     version\n     bugs");
				return true;
			}
			}else{
				reply(isPlayer, player, "Availabe Subcommands:\n     patchnotes\n     set\n     version\n     bugs");
				return true;
			}
		}
		// False is returned only for commands not named multibreak, which makes Bukkit show that
		// command's usage.
		return false;
	}
	
	/**
	 * Called only from isPlayer branches, so player is never null here.
	 */
	private void nopermission(Player player) {
		player.sendMessage("You dont have the permission to use this command!");
	}

	/**
	 * For a non-player sender the player argument is null and unused. The message goes to the
	 * server's standard output, prefixed with a newline, and not back to the sender.
	 */
	public void reply(boolean isPlayer, Player player, String msg) {
		if (isPlayer) {
			player.sendMessage(msg);
		} else {
			System.out.println("\n"+msg);
		}
	}
	
	/**
	 * Sends msg unchanged to the player's chat, with no sender-type check, so player must be
	 * non-null.
	 */
	public void helpMessage(Player player, String msg) {
		player.sendMessage(msg);
	}
	
}

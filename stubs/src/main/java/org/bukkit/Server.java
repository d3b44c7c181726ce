// Stand-in for the Bukkit API: not the real thing, only what the plug-ins and the stand-in server call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> onlinePlayers = new ArrayList<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<Player> getOnlinePlayers() {
		return onlinePlayers;
	}

	/** Sends the message to every player online and returns how many got it. */
	public int broadcastMessage(String message) {
		onlinePlayers.forEach(player -> player.sendMessage(message));
		return onlinePlayers.size();
	}
}

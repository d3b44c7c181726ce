// Stand-in for the Bukkit API: not the real thing, only what the plug-ins and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A player in survival mode, no operator, with an empty hand and inventory; what it is sent is printed. */
public class Player implements CommandSender {
	private GameMode gameMode = GameMode.SURVIVAL;
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private final Inventory inventory = new Inventory();
	private boolean op;

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An operator has every permission, anyone else none. */
	public boolean hasPermission(String name) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to player] " + message);
	}
}

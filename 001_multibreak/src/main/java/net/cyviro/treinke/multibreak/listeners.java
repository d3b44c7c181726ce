/*
 * Bukkit listener that turns a single block break into multi-block harvesting. When the broken
 * block is an ore that the held pickaxe may mine, break_ore flood-fills through face-adjacent
 * blocks of the same ore. When the player holds an axe and breaks a log, break_tree clears logs
 * and leaves in a cube around each log it removes. Both walks wear down the item in the player's
 * hand as they go and stop once its durability reaches its maximum. check_pickaxe is the shared
 * table deciding which pickaxe may mine which block.
 */
package net.cyviro.treinke.multibreak;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.world.ChunkLoadEvent;

public class listeners implements Listener {
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {

	 Block block = event.getBlock();
	 Player player = event.getPlayer();
	 
	 //User hat die richtige Spitzhacke?
	 boolean weiter = false;
	 
	 // The pickaxe table is checked first, so a block that passes it never takes the axe branch;
	 // the event's own block type becomes the vein material.
	 if (check_pickaxe(player.getItemInHand().getType(),block.getType())) {
		 //probiere das Erz abzubauen
		 
		 break_ore(event.getPlayer(), block, block.getType());
	 }
	 else {
		 
		 // Lowercased names are matched on "_axe"; a pickaxe name ends in "_pickaxe", with a k
		 // before "axe", so only true axes reach the log check.
		 if (player.getItemInHand().getType().toString().toLowerCase().endsWith("_axe")) {
		 switch (event.getBlock().getType()) {
	        case LOG: weiter = true; break;
	        case LOG_2: weiter = true; break;
	     }
		 if (weiter) {
			 break_tree(event.getPlayer(),event.getBlock());
		 }
		 }

	 }
	}
	
	/**
	 * Recursive flood fill over one ore vein. Each call re-checks tool wear, block type and the
	 * pickaxe table, so the walk stops at a worn tool or a different block. Each block is turned
	 * to air before its neighbours are visited, so no block is visited twice.
	 */
	private void break_ore(Player player,Block block, Material mtrl) {
		// Glowing and plain redstone ore count as one material: both the block and the target are
		// normalized to the plain form so a lit vein still matches.
		if (block.getType() == Material.GLOWING_REDSTONE_ORE) { block.setType(Material.REDSTONE_ORE); }
		if (mtrl == Material.GLOWING_REDSTONE_ORE) { mtrl = Material.REDSTONE_ORE; }
		// Example: with durability one below the maximum, this block passes and the increment
		// brings durability to the maximum, so every later call fails here and the vein ends. An
		// empty hand gives AIR with maximum 0, so 0 < 0 fails even for glowstone.
		if (player.getItemInHand().getDurability() < Material.getMaterial(player.getItemInHand().getTypeId()).getMaxDurability() && (block.getType() == mtrl && check_pickaxe(player.getItemInHand().getType(),block.getType())))
		{
		// Only survival costs wear and drops items; creative and any other mode just clear the
		// block to air below.
		if (player.getGameMode() == GameMode.SURVIVAL) {
			player.getItemInHand().setDurability((short) (player.getItemInHand().getDurability() + 1));
			block.breakNaturally();
		}
		block.setType(Material.AIR);
		
		//Radioaktives Erz zur√ºcksetzen
		if (block.getRelative( 1, 0, 0).getType() == Material.GLOWING_REDSTONE_ORE) { block.getRelative( 1, 0, 0).setType(Material.REDSTONE_ORE); }
		if (block.getRelative(-1, 0, 0).getType() == Material.GLOWING_REDSTONE_ORE) { block.getRelative(-1, 0, 0).setType(Material.REDSTONE_ORE); }
		if (block.getRelative( 0, 1, 0).getType() == Material.GLOWING_REDSTONE_ORE) { block.getRelative( 0, 1, 0).setType(Material.REDSTONE_ORE); }
		if (block.getRelative( 0,-1, 0).getType() == Material.GLOWING_REDSTONE_ORE) { block.getRelative( 0,-1, 0).setType(Material.REDSTONE_ORE); }
		if (block.getRelative( 0, 0, 1).getType() == Material.GLOWING_REDSTONE_ORE) { block.getRelative( 0, 0, 1).setType(Material.REDSTONE_ORE); }
		if (block.getRelative( 0, 0,-1).getType() == Material.GLOWING_REDSTONE_ORE) { block.getRelative( 0, 0,-1).setType(Material.REDSTONE_ORE); }
		
		// Only the six face neighbours are visited; ore touching only diagonally is not joined to
		// the vein.
		if (block.getRelative( 1, 0, 0).getType() == mtrl) { break_ore(player,block.getRelative( 1, 0, 0),mtrl); }
		if (block.getRelative(-1, 0, 0).getType() == mtrl) { break_ore(player,block.getRelative(-1, 0, 0),mtrl); }
		if (block.getRelative( 0, 1, 0).getType() == mtrl) { break_ore(player,block.getRelative( 0, 1, 0),mtrl); }
		if (block.getRelative( 0,-1, 0).getType() == mtrl) { break_ore(player,block.getRelative( 0,-1, 0),mtrl); }
		if (block.getRelative( 0, 0, 1).getType() == mtrl) { break_ore(player,block.getRelative( 0, 0, 1),mtrl); }
		if (block.getRelative( 0, 0,-1).getType() == mtrl) { break_ore(player,block.getRelative( 0, 0,-1),mtrl); }
		}

	}	
	
	/**
	 * Returns true only for a listed block paired with one of the pickaxes listed under it; any
	 * unlisted block returns false. GLOWSTONE accepts any item, including an empty hand.
	 */
	private boolean check_pickaxe(Material itemInHand, Material type) {
		boolean weiter = false;
		//Pruefe ob die Spitzhacke in der Hand der des Blocks entspricht
		 switch (type) {
		    case COAL_ORE: switch (itemInHand) {
				case WOOD_PICKAXE:weiter = true;break;
				case STONE_PICKAXE:weiter = true;break;
				case IRON_PICKAXE:weiter = true;break;
				case DIAMOND_PICKAXE:weiter = true;break;
				case GOLD_PICKAXE:weiter = true;break;
				}break;			 //Holzpickaxe
			case LAPIS_ORE: switch (itemInHand) {
				case STONE_PICKAXE:weiter = true;break;
				case IRON_PICKAXE:weiter = true;break;
				case DIAMOND_PICKAXE:weiter = true;break;
				}break;			 //Steinpickaxe
	        case QUARTZ_ORE: switch (itemInHand) {
				case WOOD_PICKAXE:weiter = true;break;
				case STONE_PICKAXE:weiter = true;break;
				case IRON_PICKAXE:weiter = true;break;
				case DIAMOND_PICKAXE:weiter = true;break;
				case GOLD_PICKAXE:weiter = true;break;
				}break;			 //Holzpickaxe
	        case IRON_ORE: switch (itemInHand) {
				case STONE_PICKAXE:weiter = true;break;
				case IRON_PICKAXE:weiter = true;break;
				case DIAMOND_PICKAXE:weiter = true;break;
				}break;		 //Steinpickaxe
	        case GLOWSTONE: weiter = true;break;//jedes Werkzeug
	        case GOLD_ORE:  switch (itemInHand) {
				case IRON_PICKAXE:weiter = true;break;
				case DIAMOND_PICKAXE:weiter = true;break;
				} break;  //Eisenpickaxe
	        case REDSTONE_ORE:  switch (itemInHand) {
				case IRON_PICKAXE:weiter = true;break;
				case DIAMOND_PICKAXE:weiter = true;break;
				} break; //Eisenpickaxe
	        case GLOWING_REDSTONE_ORE:  switch (itemInHand) {
				case IRON_PICKAXE:weiter = true;break;
				case DIAMOND_PICKAXE:weiter = true;break;
				} break; //Eisenpickaxe
	        case EMERALD_ORE:  switch (itemInHand) {
				case IRON_PICKAXE:weiter = true;break;
				case DIAMOND_PICKAXE:weiter = true;break;
				} break; //Eisenpickaxe
	        case DIAMOND_ORE:  switch (itemInHand) {
				case IRON_PICKAXE:weiter = true;break;
				case DIAMOND_PICKAXE:weiter = true;break;
				} break; //Eisenpickaxe
	     }

		return weiter;
	}
	/**
	 * The guard runs again on every recursive call, so a worn axe stops the spread.
	 */
	private void break_tree(Player player,Block block) {

		//User hat keine Axt in der Hand oder sie ist abgenutzt?
		if (!(player.getItemInHand().getDurability() < Material.getMaterial(player.getItemInHand().getTypeId()).getMaxDurability() && player.getItemInHand().getType().toString().substring(player.getItemInHand().getType().toString().length()-4).toLowerCase().equals("_axe")))
			return;
		 
		// Offsets -2 to 2 on each axis scan a 5x5x5 cube of 125 blocks, including the centre, so
		// the starting log is removed here too.
		for (int yy=-2;yy<3;yy++) {
			for (int xx=-2;xx<3;xx++) {
				for (int zz=-2;zz<3;zz++) {
					if (player.getGameMode() == GameMode.SURVIVAL)
					{
						// Leaves break with drops but cost no durability; each log costs one point
						// and breaks only while durability is below the maximum.
						if (block.getRelative(xx,yy,zz).getType() == Material.LEAVES || block.getRelative(xx,yy,zz).getType() == Material.LEAVES_2) {
							block.getRelative(xx,yy,zz).breakNaturally();
						}
						else
						{
							if ((block.getRelative(xx,yy,zz).getType() == Material.LOG || block.getRelative(xx,yy,zz).getType() == Material.LOG_2) && player.getItemInHand().getDurability() < Material.getMaterial(player.getItemInHand().getTypeId()).getMaxDurability()) {
								player.getItemInHand().setDurability((short) (player.getItemInHand().getDurability() + 1));
								block.getRelative(xx,yy,zz).breakNaturally();
								// Recursion re-centres the cube on the removed log; that log is
								// already broken, so it is not counted again.
								break_tree(player, block.getRelative(xx,yy,zz));
							}
						}
					}
					else if (player.getGameMode() == GameMode.CREATIVE)
					{
						if (block.getRelative(xx,yy,zz).getType() == Material.LEAVES || block.getRelative(xx,yy,zz).getType() == Material.LEAVES_2) {
							block.getRelative(xx,yy,zz).setType(Material.AIR);
						}
						else
						{
							if (block.getRelative(xx,yy,zz).getType() == Material.LOG || block.getRelative(xx,yy,zz).getType() == Material.LOG_2) {
								block.getRelative(xx,yy,zz).setType(Material.AIR);
								break_tree(player, block.getRelative(xx,yy,zz));
							}
						}
					}
				}
			}	
		}

	}
	
	@EventHandler
	public void onChunkLoad(ChunkLoadEvent event) {
	}
	
	
}

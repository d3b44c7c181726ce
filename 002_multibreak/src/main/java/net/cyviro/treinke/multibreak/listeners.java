/*
 * Turns one block break into a chained break. With a suitable pickaxe it clears an ore vein, with
 * a spade it clears connected gravel or clay, and with an axe it clears a whole tree. onBlockBreak
 * picks the path from the held item and the broken block, then hands off to a recursive flood
 * routine that removes matching neighbours itself, and finally cancels the original event. Each
 * recursive step checks the held tool's durability again and, in survival, adds one point of wear
 * per ore, sand or log block, so a chain stops when the tool is worn out. The plugin reference
 * supplies the Pickaxe.MixedOres and Axe.PlantSapling settings.
 */
package net.cyviro.treinke.multibreak;

import java.util.ArrayList;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Sapling;
import org.bukkit.material.Tree;

public class listeners implements Listener {

	/**
	 * Used only to read configuration values during a break.
	 */
	private main plugin;
	/**
	 * Ore-like materials that may join a vein when Pickaxe.MixedOres is true, even if they differ
	 * from the first block's type.
	 */
	private ArrayList<Material> mining=new ArrayList<Material>();
	public listeners(main plugin) {
		this.plugin = plugin;
		
		mining.add(Material.COAL_ORE);
		mining.add(Material.IRON_ORE);
		mining.add(Material.GOLD_ORE);
		mining.add(Material.DIAMOND_ORE);
		mining.add(Material.REDSTONE_ORE);
		mining.add(Material.GLOWING_REDSTONE_ORE);
		mining.add(Material.QUARTZ_ORE);
		mining.add(Material.GLOWSTONE);
		mining.add(Material.EMERALD_ORE);
		mining.add(Material.LAPIS_ORE);
	}
	
	/**
	 * Registered for join events but does nothing.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {

	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Block block = event.getBlock();
		Player player = event.getPlayer();
		boolean weiter=false;
		
		
		
		if (check_pickaxe(player.getItemInHand().getType(),block.getType())) 
		{
			// A held item passes only while its durability is below its material's maximum, so an
			// item whose material reports a maximum of 0 never passes, because 0 is not below 0.
			if (player.getItemInHand().getDurability()<Material.getMaterial(player.getItemInHand().getTypeId()).getMaxDurability()) 
			{
				// The broken block's own type becomes the target material for the whole vein.
				break_ore(event.getPlayer(),block,block.getType());
				// The routine above has already removed the block, so the vanilla break is
				// cancelled to avoid a second break.
				event.setCancelled(true);
			}
		}else if (check_spade(player.getItemInHand().getType(),block.getType())) 
		{
			if (player.getItemInHand().getDurability()<Material.getMaterial(player.getItemInHand().getTypeId()).getMaxDurability()) 
			{
				break_sands(event.getPlayer(),block,block.getType());
				event.setCancelled(true);
			}
		}
		
		
		
		else if (player.getItemInHand().getType().toString().toLowerCase().endsWith("_axe")) 
		{
			// Same durability gate as the pickaxe path, applied to any item whose name ends in
			// _axe.
			if (player.getItemInHand().getDurability()<Material.getMaterial(player.getItemInHand().getTypeId()).getMaxDurability()) 
			{
			
				// Only the two log types start tree felling, and breaking leaves or anything else
				// with an axe stays vanilla.
				switch (event.getBlock().getType()) 
				{
				case LOG: weiter=true; break;
				case LOG_2: weiter=true; break;
				default: break;
				}
				
				if (weiter) 
				{
					
					// Counts the log or leaf blocks directly below the broken one. Example: with
					// two logs below and then dirt, the loop ends at z=2, so DOWN z is the lowest
					// log and DOWN z+1 is the dirt. This must run before break_tree, which turns
					// those logs to air.
					int z=-1;
					do 
					{
						z=z+1;
					} while (block.getRelative(BlockFace.DOWN, z+1).getType()==Material.LOG
						|| block.getRelative(BlockFace.DOWN, z+1).getType()==Material.LOG_2
						|| block.getRelative(BlockFace.DOWN, z+1).getType()==Material.LEAVES);
					
					// The sapling species is read from the log's data before the block is cleared,
					// since the block afterwards holds no tree data.
					Sapling sap=new Sapling(new Tree(block.getType(),block.getData()).getSpecies());
					
					
					// Called with the broken log itself, which lies at offset 0,0,0 in
					// break_tree's cube and is removed there too.
					break_tree(event.getPlayer(),event.getBlock());
					
					// A sapling is considered only when the trunk stood on dirt or grass.
					if (block.getRelative(BlockFace.DOWN, z+1).getType()==Material.DIRT 
						|| block.getRelative(BlockFace.DOWN, z+1).getType()==Material.GRASS)
					{
					
					// Any exception thrown while reading the setting or placing the sapling is
					// sent to the player as a chat message and is not thrown further.
					try 
					{
					if ((boolean)plugin.getConfig().get("Axe.PlantSapling")) 
					{
						
						//Survival=Sapling von Player abziehen.
						
						if (player.getGameMode()==GameMode.SURVIVAL) 
						{
							// In survival a matching sapling must be found in the player's
							// inventory, and one is consumed for the planting.
							boolean notfound=true;
							ItemStack item=null;
							
						    ItemStack[] allitems=player.getInventory().getContents();
						    
						    for(int j=0;j<allitems.length;j++)
						    {
						    	// Empty inventory slots are null and are skipped.
						    	if(allitems[j] != null)
						    	{
						    		//Sapling-Sorte über den Datenwert vergleichen
						    		
						        if (allitems[j].getData().getItemType()==sap.toItemStack().getData().getItemType() 
						        	&& allitems[j].getData().getData()==sap.toItemStack().getData().getData())
						        {
						          item=allitems[j];
						          notfound=false;
						          // Setting j to the array length ends the loop at the first
						          // match.
						          j=allitems.length;
						        }
						      }
						    }
						    
						    if (!notfound) 
						    {
						    	// One sapling is taken from the found stack, and then the block at
						    	// the former trunk base becomes a sapling with the same data
						    	// value.
						    	item.setAmount(item.getAmount()-1);
						    	block.getRelative(BlockFace.DOWN, z).setType(Material.SAPLING);
						    	block.getRelative(BlockFace.DOWN, z).setData(sap.toItemStack().getData().getData());
						    }
							
						}else 
						{
							// Every non-survival mode plants the sapling without taking one from
							// the inventory.
							block.getRelative(BlockFace.DOWN, z).setType(Material.SAPLING);
							block.getRelative(BlockFace.DOWN, z).setData(sap.toItemStack().getData().getData());
						}
						
						
						
					}
					} catch (Exception ex) 
					{
						player.sendMessage("Error: "+ex.getMessage());
					}
					
					}
					// Cancelled for every log broken with a usable axe, whether or not a sapling
					// was planted.
					event.setCancelled(true);
				
					
				}
			}
		}
	}
	
	/**
	 * Flood-fills an ore vein from block through its six face neighbours and removes each block
	 * that matches mat, or any material in mining when MixedOres is on. A cleared block is set to
	 * air before recursion, so it no longer matches and is not visited again.
	 */
	private void break_ore(Player player,Block block, Material mat) 
	{
		
		// Glowing redstone is turned back to plain redstone ore, so a lit vein and an unlit vein
		// count as one target type.
		if (block.getType()==Material.GLOWING_REDSTONE_ORE) { block.setType(Material.REDSTONE_ORE); }
		if (mat==Material.GLOWING_REDSTONE_ORE) { mat=Material.REDSTONE_ORE; }
		
		// Checked again on each recursive call: the tool must still have durability left, the
		// block must match the target (or be any mining material under MixedOres), and
		// check_pickaxe must accept the tool for this particular block.
		if (player.getItemInHand().getDurability()<Material.getMaterial(player.getItemInHand().getTypeId()).getMaxDurability() && (block.getType()==mat || (Boolean) plugin.getConfig().get("Pickaxe.MixedOres")==true && mining.contains(block.getType())) && (check_pickaxe(player.getItemInHand().getType(),block.getType()))) 
		{
		
			// In survival the block drops its items and the tool takes one point of wear. In other
			// modes it is only set to air and gives no drops.
			if (player.getGameMode()==GameMode.SURVIVAL) 
			{
				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()+1));
				block.breakNaturally();
			}
			block.setType(Material.AIR);
			// Lit redstone neighbours are turned to plain ore first, so the matching checks below
			// see REDSTONE_ORE.
			if (block.getRelative(BlockFace.EAST, 1).getType()==Material.GLOWING_REDSTONE_ORE) { block.getRelative(BlockFace.EAST, 1).setType(Material.REDSTONE_ORE); }
			if (block.getRelative(BlockFace.WEST, 1).getType()==Material.GLOWING_REDSTONE_ORE) { block.getRelative(BlockFace.WEST, 1).setType(Material.REDSTONE_ORE); }
			if (block.getRelative(BlockFace.UP, 1).getType()==Material.GLOWING_REDSTONE_ORE) { block.getRelative(BlockFace.UP, 1).setType(Material.REDSTONE_ORE); }
			if (block.getRelative(BlockFace.DOWN, 1).getType()==Material.GLOWING_REDSTONE_ORE) { block.getRelative(BlockFace.DOWN, 1).setType(Material.REDSTONE_ORE); }
			if (block.getRelative(BlockFace.NORTH, 1).getType()==Material.GLOWING_REDSTONE_ORE) { block.getRelative(BlockFace.NORTH, 1).setType(Material.REDSTONE_ORE); }
			if (block.getRelative(BlockFace.SOUTH, 1).getType()==Material.GLOWING_REDSTONE_ORE) { block.getRelative(BlockFace.SOUTH, 1).setType(Material.REDSTONE_ORE); }
			
			
			// A neighbour that passes this quick test still has to pass the full check at the top
			// of the recursive call.
			if (block.getRelative(BlockFace.EAST, 1).getType()==mat || (Boolean) plugin.getConfig().get("Pickaxe.MixedOres")==true && mining.contains(block.getRelative(BlockFace.EAST, 1).getType())) { break_ore(player,block.getRelative(BlockFace.EAST, 1),mat); }
			if (block.getRelative(BlockFace.WEST, 1).getType()==mat || (Boolean) plugin.getConfig().get("Pickaxe.MixedOres")==true && mining.contains(block.getRelative(BlockFace.WEST, 1).getType())) { break_ore(player,block.getRelative(BlockFace.WEST, 1),mat); }
			if (block.getRelative(BlockFace.UP, 1).getType()==mat || (Boolean) plugin.getConfig().get("Pickaxe.MixedOres")==true && mining.contains(block.getRelative(BlockFace.UP, 1).getType())) { break_ore(player,block.getRelative(BlockFace.UP, 1),mat); }
			if (block.getRelative(BlockFace.DOWN, 1).getType()==mat || (Boolean) plugin.getConfig().get("Pickaxe.MixedOres")==true && mining.contains(block.getRelative(BlockFace.DOWN, 1).getType())) { break_ore(player,block.getRelative(BlockFace.DOWN, 1),mat); }
			if (block.getRelative(BlockFace.NORTH, 1).getType()==mat || (Boolean) plugin.getConfig().get("Pickaxe.MixedOres")==true && mining.contains(block.getRelative(BlockFace.NORTH, 1).getType())) { break_ore(player,block.getRelative(BlockFace.NORTH, 1),mat); }
			if (block.getRelative(BlockFace.SOUTH, 1).getType()==mat || (Boolean) plugin.getConfig().get("Pickaxe.MixedOres")==true && mining.contains(block.getRelative(BlockFace.SOUTH, 1).getType())) { break_ore(player,block.getRelative(BlockFace.SOUTH, 1),mat); }
		}
		
	}
	
	/**
	 * Same six-direction flood as break_ore, but only blocks of exactly mat are removed, and no
	 * mixed materials or redstone handling apply.
	 */
	private void break_sands(Player player, Block block, Material mat) 
	{
		if (player.getItemInHand().getDurability()<Material.getMaterial(player.getItemInHand().getTypeId()).getMaxDurability() && (block.getType()==mat) && (check_spade(player.getItemInHand().getType(),block.getType()))) 
		{
			if (player.getGameMode()==GameMode.SURVIVAL) 
			{
				player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()+1));
				block.breakNaturally();
			}
			block.setType(Material.AIR);

			if (block.getRelative(BlockFace.EAST, 1).getType()==mat) { break_sands(player,block.getRelative(BlockFace.EAST, 1),mat); }
			if (block.getRelative(BlockFace.WEST, 1).getType()==mat) { break_sands(player,block.getRelative(BlockFace.WEST, 1),mat); }
			if (block.getRelative(BlockFace.UP, 1).getType()==mat) { break_sands(player,block.getRelative(BlockFace.UP, 1),mat); }
			if (block.getRelative(BlockFace.DOWN, 1).getType()==mat) { break_sands(player,block.getRelative(BlockFace.DOWN, 1),mat); }
			if (block.getRelative(BlockFace.NORTH, 1).getType()==mat) { break_sands(player,block.getRelative(BlockFace.NORTH, 1),mat); }
			if (block.getRelative(BlockFace.SOUTH, 1).getType()==mat) { break_sands(player,block.getRelative(BlockFace.SOUTH, 1),mat); }
		}
	}
	
	/**
	 * Tells whether the held material may mine the given ore. Example: IRON_ORE is accepted with
	 * stone, iron or diamond pickaxes, but not with wood or gold. Materials not listed return
	 * false.
	 */
	private boolean check_pickaxe(Material pickaxe, Material block) 
	{
		boolean weiter=false;
		switch (block) 
		{
		case GOLD_ORE: switch (pickaxe) 
						{
						case IRON_PICKAXE: weiter =true;break;
						case DIAMOND_PICKAXE: weiter =true;break;
						default: break;
						} 
						break;
		case IRON_ORE: switch (pickaxe) 
						{
						case IRON_PICKAXE: weiter =true;break;
						case STONE_PICKAXE: weiter =true;break;
						case DIAMOND_PICKAXE: weiter =true;break; 
						default: break;
						}  
						break;
		case COAL_ORE: switch (pickaxe) 
					  {
					  case IRON_PICKAXE: weiter =true;break;
					  case WOOD_PICKAXE: weiter =true;break;
					  case STONE_PICKAXE: weiter =true;break;
					  case DIAMOND_PICKAXE: weiter =true;break;
					  case GOLD_PICKAXE: weiter =true;break;
					  default: break;
					  }
					  break;
		case LAPIS_ORE: switch (pickaxe) 
						{
						case IRON_PICKAXE: weiter =true;break;
						case STONE_PICKAXE: weiter =true;break;
						case DIAMOND_PICKAXE: weiter =true;break;
						default: break;
						}					  
						break;
		case DIAMOND_ORE: switch (pickaxe) 
						  {
						  case IRON_PICKAXE: weiter =true;break;
					  	  case DIAMOND_PICKAXE: weiter =true;break; 
						  default: break;
					  	  }  
						  break;
		case REDSTONE_ORE: switch (pickaxe) 
				   	 { 
					    case IRON_PICKAXE: weiter =true;break;
					    case DIAMOND_PICKAXE: weiter =true;break; 
					    default: break;
					    }  
						break;
		case GLOWING_REDSTONE_ORE: switch (pickaxe) 
							 		 { 
							 		  case IRON_PICKAXE: weiter =true;break;
							 		  case DIAMOND_PICKAXE: weiter =true;break; 
							 		  default: break;
							 		 }  
							 		 break;
		// Glowstone is accepted whatever the held material is.
		case GLOWSTONE: weiter =true; break;
		case EMERALD_ORE: switch (pickaxe) 
			      		 { 
			      		  case IRON_PICKAXE: weiter =true;break;
			      		  case DIAMOND_PICKAXE: weiter =true;break; 
			      		  default: break;
			      		 } 
			      		 break;
		case QUARTZ_ORE: switch (pickaxe) 
  	 				    { 
  	 				  	 case IRON_PICKAXE: weiter =true;break;
  	 				  	 case WOOD_PICKAXE: weiter =true;break;
  	 				  	 case STONE_PICKAXE: weiter =true;break;
  	 				  	 case DIAMOND_PICKAXE: weiter =true;break;
  	 				  	 case GOLD_PICKAXE: weiter =true;break;
  	 				  	 default: break;
  	 				  	} 
  	 				  	break;
		default: break;
		}
		return weiter;
	}
	
	/**
	 * Accepts GRAVEL or CLAY with any of the five spades and returns false for every other block.
	 */
	private boolean check_spade(Material spade, Material block) 
	{
		boolean weiter=false;
		switch (block) 
		{
		case GRAVEL: 
			switch (spade) 
			{
			 case IRON_SPADE: weiter =true;break;
			 case WOOD_SPADE: weiter =true;break;
			 case STONE_SPADE: weiter =true;break;
			 case DIAMOND_SPADE: weiter =true;break;
			 case GOLD_SPADE: weiter =true;break;
			default: break;
			}
		case CLAY:
			switch (spade) 
			{
			 case IRON_SPADE: weiter =true;break;
			 case WOOD_SPADE: weiter =true;break;
			 case STONE_SPADE: weiter =true;break;
			 case DIAMOND_SPADE: weiter =true;break;
			 case GOLD_SPADE: weiter =true;break;
			default: break;
			}
		default: break;
		}
		return weiter;
	}

	/**
	 * Clears every leaf and log in a 5x5x5 cube centred on block, and recurses from each log it
	 * removes, so a connected trunk is followed upward and sideways until no log lies within two
	 * blocks of a cleared one.
	 */
	private void break_tree(Player player, Block block) 
	{
		
		// The tool must still have durability left and its material name must end in _axe, checked
		// here through the last four characters.
		if (player.getItemInHand().getDurability()<Material.getMaterial(player.getItemInHand().getTypeId()).getMaxDurability() && player.getItemInHand().getType().toString().substring(player.getItemInHand().getType().toString().length()-4).toLowerCase().equals("_axe")) 
		{
		
			for(int yy=-2;yy<3;yy++) 
			{
				for(int xx=-2;xx<3;xx++) 
				{
					for(int zz=-2;zz<3;zz++) 
					{
						// Game modes other than survival and creative do nothing inside the cube.
						if (player.getGameMode()==GameMode.SURVIVAL) 
						{
							if(block.getRelative(xx, yy, zz).getType()==Material.LEAVES
					    			|| block.getRelative(xx, yy, zz).getType()==Material.LEAVES_2) 
					    	{
					    		// Leaves drop their items but cost no tool wear.
					    		block.getRelative(xx, yy, zz).breakNaturally();
					    	}else if((block.getRelative(xx, yy, zz).getType()==Material.LOG
					    			|| block.getRelative(xx, yy, zz).getType()==Material.LOG_2)
					    			&& player.getItemInHand().getDurability()<Material.getMaterial(player.getItemInHand().getTypeId()).getMaxDurability()) 
					    	{
					    		// Each log costs one point of wear and is only broken while
					    		// durability remains, which limits how far a survival chain can
					    		// spread.
					    		player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()+1));
					    		block.getRelative(xx, yy, zz).breakNaturally();
					    		// Setting the log to air before recursing keeps it from matching
					    		// again in the nested scan.
					    		block.getRelative(xx, yy, zz).setType(Material.AIR);
					    		
					    		
					    		break_tree(player,block.getRelative(xx, yy, zz));
					    	}
						}else if (player.getGameMode()==GameMode.CREATIVE) 
						{
							// In creative, leaves and logs are removed with no drops, no wear and
							// no durability check beyond the first one at the top.
							if(block.getRelative(xx, yy, zz).getType()==Material.LEAVES
					    			|| block.getRelative(xx, yy, zz).getType()==Material.LEAVES_2) 
					    	{
					    		block.getRelative(xx, yy, zz).setType(Material.AIR);
					    	}else if(block.getRelative(xx, yy, zz).getType()==Material.LOG
					    			|| block.getRelative(xx, yy, zz).getType()==Material.LOG_2) 
					    	{
					    		block.getRelative(xx, yy, zz).setType(Material.AIR);
					    		break_tree(player,block.getRelative(xx, yy, zz));
					    	}
						}
					}
				}
			}
		}

	}
	
	/**
	 * Registered for chunk loads but does nothing.
	 */
	@EventHandler
	public void onChunkLoad(ChunkLoadEvent event) 
	{
	}
	
	/**
	 * Sends the given text to the player unchanged.
	 */
	public void helpMessage(Player player, String msg) {
		player.sendMessage(msg);
	}
}

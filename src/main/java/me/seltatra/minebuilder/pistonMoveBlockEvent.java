/*
 * Reports piston-moved blocks to BlockSaver as pairs of old location and new location. On
 * extension, every pushed block is paired with its location shifted one block in the push
 * direction. On a sticky retraction, the retract location is paired with a location shifted by the
 * opposite offsets.
 */
package me.seltatra.minebuilder;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;

public class pistonMoveBlockEvent implements Listener
{
	BlockSaver blockSaver = BlockSaver.getInstance();
	@EventHandler(priority = EventPriority.NORMAL)
	private void pistonMove(BlockPistonExtendEvent event)
	{
		int x = 0;
		int y = 0;
		int z = 0;
		
		if (event.getBlocks().size() > 0 )
		{
			// Example: a block at (10,64,5) pushed NORTH is reported as moving to (9,64,5). Any
			// direction not listed uses a zero offset.
			switch (event.getDirection())
			{
			case NORTH:
				x = -1;
				y = 0;
				z = 0;
				break;
			case EAST:
				x = 0;
				y = 0;
				z = -1;
				break;
			case SOUTH:
				x = 1;
				y = 0;
				z = 0;
				break;
			case WEST:
				x = 0;
				y = 0;
				z = 1;
				break;
			case UP:
				x = 0;
				y = 1;
				z = 0;
				break;
			case DOWN:
				x = 0;
				y = -1;
				z = 0;
				break;
			default:
				x = 0;
				y = 0;
				z = 0;
				break;
			}
			
			for (Block block : event.getBlocks())
			{
				// Location.add changes the Location it is called on and returns it. A second
				// getLocation() call is made so the first argument keeps the original position.
				this.blockSaver.checkPistonLoc(block.getLocation(),block.getLocation().add(x, y, z));
			}
		}
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	private void pistonRetrackt(BlockPistonRetractEvent event)
	{
		// Only sticky pistons pull a block back when they retract, so non-sticky retractions
		// report nothing.
		if (event.isSticky())
		{
			int x = 0;
			int y = 0;
			int z = 0;
			
			// Each offset has the opposite sign of the one used for the same direction in
			// pistonMove.
			switch (event.getDirection())
			{
			case NORTH:
				x = 1;
				y = 0;
				z = 0;
				break;
			case EAST:
				x = 0;
				y = 0;
				z = 1;
				break;
			case SOUTH:
				x = -1;
				y = 0;
				z = 0;
				break;
			case WEST:
				x = 0;
				y = 0;
				z = -1;
				break;
			case UP:
				x = 0;
				y = -1;
				z = 0;
				break;
			case DOWN:
				x = 0;
				y = 1;
				z = 0;
				break;
			default:
				x = 0;
				y = 0;
				z = 0;
				break;
			}
			
			this.blockSaver.checkPistonLoc(event.getRetractLocation(), event.getRetractLocation().add(x, y, z));
		}	}
}

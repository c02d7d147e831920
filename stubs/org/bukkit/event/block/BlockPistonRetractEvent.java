// Stand-in for Bukkit's BlockPistonRetractEvent: a piston facing a direction retracts; a sticky one pulls the block in front.
package org.bukkit.event.block;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class BlockPistonRetractEvent
{
	private Block pulled;
	private BlockFace direction;
	private boolean sticky;

	public BlockPistonRetractEvent(Block pulled, BlockFace direction, boolean sticky)
	{
		this.pulled = pulled;
		this.direction = direction;
		this.sticky = sticky;
	}

	public boolean isSticky()
	{
		return sticky;
	}

	public BlockFace getDirection()
	{
		return direction;
	}

	public Location getRetractLocation()
	{
		return pulled.getLocation();
	}
}

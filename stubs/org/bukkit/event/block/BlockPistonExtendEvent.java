// Stand-in for Bukkit's BlockPistonExtendEvent: a piston pushes blocks in a direction.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class BlockPistonExtendEvent
{
	private List<Block> blocks;
	private BlockFace direction;

	public BlockPistonExtendEvent(List<Block> blocks, BlockFace direction)
	{
		this.blocks = blocks;
		this.direction = direction;
	}

	public List<Block> getBlocks()
	{
		return blocks;
	}

	public BlockFace getDirection()
	{
		return direction;
	}
}

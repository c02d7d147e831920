// Stand-in for a Bukkit block: a material with a data value at a place in a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block
{
	private World world;
	private int x, y, z;
	private Material type;
	private byte data;

	public Block(World world, int x, int y, int z, Material type, byte data)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
		this.data = data;
	}

	// a new Location on every call, as the server does
	public Location getLocation()
	{
		return new Location(world, x, y, z);
	}

	public Material getType()
	{
		return type;
	}

	public int getTypeId()
	{
		return type.getId();
	}

	public byte getData()
	{
		return data;
	}
}

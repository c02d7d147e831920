// Stand-in for Bukkit's Location: a point in a world, equal to another at the same world and coordinates.
package org.bukkit;

import java.util.Objects;

public class Location
{
	private World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld()
	{
		return world;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getZ()
	{
		return z;
	}

	public Location add(double x, double y, double z)
	{
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public double distanceSquared(Location other)
	{
		return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
	}

	/**
	 * Unlike Bukkit's Location, this ignores yaw and pitch, which this stub does not keep.
	 */
	public boolean equals(Object other)
	{
		return other instanceof Location && ((Location) other).world == world && ((Location) other).x == x
				&& ((Location) other).y == y && ((Location) other).z == z;
	}

	public int hashCode()
	{
		return Objects.hash(x, y, z);
	}
}

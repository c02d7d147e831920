// Stand-in for a Bukkit player: name, place, level, permissions and exp; chat messages are printed.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Player
{
	private String name;
	private Location location;
	private int level;
	private List<String> permissions;
	private int exp = 0;

	public Player(String name, Location location, int level, String... permissions)
	{
		this.name = name;
		this.location = location;
		this.level = level;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName()
	{
		return name;
	}

	public Location getLocation()
	{
		return location;
	}

	public void teleport(Location location)
	{
		this.location = location;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public int getLevel()
	{
		return level;
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	/**
	 * Unlike Bukkit, which also raises the level and progress bar, this only adds to the total.
	 */
	public void giveExp(int amount)
	{
		exp += amount;
	}

	public int getTotalExperience()
	{
		return exp;
	}

	public void sendMessage(String message)
	{
		System.out.println(name + " reads: " + message);
	}
}

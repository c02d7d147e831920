// Stand-in for the WorldGuard plug-in: one protected region, between two corners, where nobody may build.
package com.sk89q.worldguard.bukkit;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin
{
	public static double[] region;

	public boolean canBuild(Player player, Location location)
	{
		return !Server.inside(region, location);
	}
}

// Stand-in for MobArena's MobArenaHandler: one arena, between two corners.
package com.garbagemule.MobArena;

import org.bukkit.Location;
import org.bukkit.Server;

public class MobArenaHandler
{
	public static double[] arena;

	public boolean inRegion(Location location)
	{
		return Server.inside(arena, location);
	}
}

// Stand-in for a Bukkit world: only its spawn, at 0 64 0 as on a new server.
package org.bukkit;

public class World
{
	public Location getSpawnLocation()
	{
		// Always 0 64 0; Bukkit returns the world's own spawn.
		return new Location(this, 0, 64, 0);
	}
}

// Stand-in for Bukkit's BlockExpEvent: an event that may drop exp orbs.
package org.bukkit.event.block;

public class BlockExpEvent
{
	/**
	 * Starts at 0; Bukkit's constructor takes the starting exp.
	 */
	private int exp = 0;

	public int getExpToDrop()
	{
		return exp;
	}

	public void setExpToDrop(int exp)
	{
		this.exp = exp;
	}
}

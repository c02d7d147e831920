// Stand-in for Bukkit's Material: only the materials that the default settings, README and tests use, with their Minecraft ids.
package org.bukkit;

public enum Material
{
	/**
	 * Eight materials only; Bukkit's enum has many more.
	 */
	STONE(1), DIRT(3), COBBLESTONE(4), GLASS(20), DIAMOND_ORE(56), CROPS(59), IRON_INGOT(265), GOLD_INGOT(266);

	private final int id;

	Material(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}
}

// Stand-in for Bukkit's FurnaceExtractEvent: a player takes smelted items out of a furnace.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockExpEvent;

public class FurnaceExtractEvent extends BlockExpEvent
{
	private Player player;
	private Material itemType;
	private int itemAmount;

	/**
	 * Exp starts at 0; Bukkit's constructor also takes a block and an exp.
	 */
	public FurnaceExtractEvent(Player player, Material itemType, int itemAmount)
	{
		this.player = player;
		this.itemType = itemType;
		this.itemAmount = itemAmount;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Material getItemType()
	{
		return itemType;
	}

	public int getItemAmount()
	{
		return itemAmount;
	}
}

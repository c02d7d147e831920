package me.seltatra.minebuilder;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockSaver implements Listener
{
	private static BlockSaver instance = null;

	public static BlockSaver getInstance()
	{
		if (instance == null)
		{
			instance = new BlockSaver();
		}
		return instance;
	}

	//Bloecke, die Spieler gesetzt haben (eine Liste, zwei Bloecke koennen kurz am selben Ort stehen)
	private ArrayList<Location> placed = new ArrayList<Location>();

	@EventHandler(priority = EventPriority.NORMAL)
	private void blockPlace(BlockPlaceEvent event)
	{
		String blockName = event.getBlock().getType().toString();
		//Pflanzen zahlen, wenn sie reif sind
		if (blockName.equalsIgnoreCase("CROPS") || blockName.equalsIgnoreCase("MELON_STEM")
				|| blockName.equalsIgnoreCase("PUMPKIN_STEM") || blockName.equalsIgnoreCase("COCOA"))
			return;
		this.placed.add(event.getBlock().getLocation());
	}

	//true for a placed block, which is forgotten: it is being broken
	public boolean checkLocation(Location location)
	{
		return this.placed.remove(location);
	}

	public void checkPistonLoc(Location from, Location to)
	{
		if (this.placed.remove(from))
			this.placed.add(to);
	}
}

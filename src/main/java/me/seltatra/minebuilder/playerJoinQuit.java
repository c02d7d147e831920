/*
 * Keeps online player names in a fixed table sized to the server's player limit, whose row numbers
 * PlayerCounterSave shares; a join takes the first empty row, and a quit clears it and resets that
 * row in PlayerCounterSave.
 */
package me.seltatra.minebuilder;

import java.util.Arrays;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class playerJoinQuit implements Listener
{
	private static playerJoinQuit instance = null;

	public static playerJoinQuit getInstance()
	{
		if (instance == null)
		{
			instance = new playerJoinQuit();
		}
		return instance;
	}

	//one row per online player, the same row in PlayerCounterSave
	private String[] players = new String[ReadOut.getInstance().getMaxPlayer()];

	@EventHandler(priority = EventPriority.NORMAL)
	private void playerJoin(PlayerJoinEvent event)
	{
		//first free row
		int index = getPlayerIndex(null);
		// When every row is taken the player gets no row, and getPlayerIndex later gives -1 for
		// them.
		if (index != -1)
			this.players[index] = event.getPlayer().getName();
	}

	@EventHandler(priority = EventPriority.NORMAL)
	private void playerQuit(PlayerQuitEvent event)
	{
		int index = getPlayerIndex(event.getPlayer().getName());
		if (index != -1)
		{
			this.players[index] = null;
			PlayerCounterSave.getInstance().resetLists(index);
		}
	}

	public int getPlayerIndex(String name)
	{
		// indexOf matches with equals, or for null finds the first empty slot; names compare
		// case-sensitively.
		return Arrays.asList(this.players).indexOf(name);
	}
}

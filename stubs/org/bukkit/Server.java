// Stand-in for the Minecraft server (the host): puts the Vault, WorldGuard and MobArena stand-ins on the server,
// loads the plug-in that plugin.yml names, then reads one action a line and fires the matching event.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockExpEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.FurnaceExtractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.garbagemule.MobArena.MobArenaHandler;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

public class Server
{
	static final String USAGE = "actions: join NAME [LEVEL] [vip] | quit NAME | place NAME MATERIAL X Y Z"
			+ " | break NAME MATERIAL X Y Z [DATA] | smelt NAME MATERIAL AMOUNT | push DIRECTION X Y Z [X Y Z ...]"
			+ " | pull DIRECTION X Y Z | region X1 Y1 Z1 X2 Y2 Z2 | arena X1 Y1 Z1 X2 Y2 Z2";

	Map<String, Player> players = new HashMap<String, Player>();
	private PluginManager pluginManager = new PluginManager();
	private ServicesManager servicesManager = new ServicesManager();
	private Economy economy = new Economy();
	private World world = new World();

	public Server() throws Exception
	{
		Bukkit.server = this;
		servicesManager.register(Economy.class, economy);
		pluginManager.enablePlugin("Vault", new JavaPlugin());
		pluginManager.enablePlugin("WorldGuard", new WorldGuardPlugin());
		pluginManager.enablePlugin("MobArena", new JavaPlugin());
		Map<String, String> description = new HashMap<String, String>();
		for (String line : new String(Server.class.getResourceAsStream("/plugin.yml").readAllBytes()).split("\n"))
			description.put(line.split(":")[0], line.substring(line.indexOf(':') + 1).trim());
		pluginManager.enablePlugin(description.get("name"),
				(JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance());
		System.out.println(description.get("name") + " " + description.get("version") + " enabled");
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public ServicesManager getServicesManager()
	{
		return servicesManager;
	}

	public int getSpawnRadius()
	{
		return 16;
	}

	/**
	 * Fixed at 20; a real server returns its configured player limit.
	 */
	public int getMaxPlayers()
	{
		return 20;
	}

	/**
	 * Not in Bukkit's Server: a point is inside when, on each axis, it lies between the two
	 * corners, ends included; with x corners 0 and 10, x=5 gives (5-0)*(5-10)=-25, inside, and
	 * x=12 gives 24, outside. A null region holds nothing.
	 */
	public static boolean inside(double[] corners, Location location)
	{
		if (corners == null)
			return false;
		double[] at = { location.getX(), location.getY(), location.getZ() };
		for (int axis = 0; axis < 3; axis++)
			if ((at[axis] - corners[axis]) * (at[axis] - corners[axis + 3]) > 0)
				return false;
		return true;
	}

	/**
	 * Not in Bukkit's Server: any failing action prints USAGE instead of throwing.
	 */
	public void act(String line)
	{
		String[] word = line.trim().split(" +");
		try
		{
			switch (word[0])
			{
			case "join":
				Player joining = new Player(word[1], world.getSpawnLocation(),
						word.length > 2 && !word[2].equals("vip") ? Integer.parseInt(word[2]) : 0,
						word[word.length - 1].equals("vip") ? "minebuilder.vip" : "");
				players.put(word[1], joining);
				economy.createPlayerAccount(word[1]);
				pluginManager.callEvent(new PlayerJoinEvent(joining));
				System.out.println(word[1] + " joined");
				break;
			case "quit":
				pluginManager.callEvent(new PlayerQuitEvent(player(word[1])));
				players.remove(word[1]);
				System.out.println(word[1] + " left");
				break;
			case "place":
				player(word[1]);
				pluginManager.callEvent(new BlockPlaceEvent(block(word, 3, Material.valueOf(word[2]), 0)));
				System.out.println(word[1] + " placed " + word[2]);
				break;
			case "break":
				Block broken = block(word, 3, Material.valueOf(word[2]), word.length > 6 ? Integer.parseInt(word[6]) : 0);
				Player breaking = player(word[1]);
				breaking.teleport(broken.getLocation());
				report(breaking, new BlockBreakEvent(broken, breaking));
				break;
			case "smelt":
				report(player(word[1]), new FurnaceExtractEvent(player(word[1]), Material.valueOf(word[2]), Integer.parseInt(word[3])));
				break;
			case "push":
				List<Block> pushed = new ArrayList<Block>();
				for (int at = 2; at < word.length; at += 3)
					pushed.add(block(word, at, null, 0));
				pluginManager.callEvent(new BlockPistonExtendEvent(pushed, BlockFace.valueOf(word[1])));
				System.out.println("pushed " + pushed.size() + " " + word[1]);
				break;
			case "pull":
				pluginManager.callEvent(new BlockPistonRetractEvent(block(word, 2, null, 0), BlockFace.valueOf(word[1]), true));
				System.out.println("pulled " + word[1]);
				break;
			case "region":
				WorldGuardPlugin.region = corners(word);
				System.out.println("region set");
				break;
			case "arena":
				MobArenaHandler.arena = corners(word);
				System.out.println("arena set");
				break;
			default:
				System.out.println(USAGE);
			}
		}
		catch (RuntimeException e)
		{
			System.out.println(USAGE);
		}
	}

	private Player player(String name)
	{
		return Objects.requireNonNull(players.get(name));
	}

	private Block block(String[] word, int at, Material type, int data)
	{
		return new Block(world, Integer.parseInt(word[at]), Integer.parseInt(word[at + 1]), Integer.parseInt(word[at + 2]),
				type, (byte) data);
	}

	private double[] corners(String[] word)
	{
		double[] corners = new double[6];
		for (int at = 0; at < 6; at++)
			corners[at] = Double.parseDouble(word[at + 1]);
		return corners;
	}

	private void report(Player player, BlockExpEvent event)
	{
		pluginManager.callEvent(event);
		System.out.println(player.getName() + ": " + event.getExpToDrop() + " exp dropped, " + player.getTotalExperience()
				+ " exp, " + (float) economy.getBalance(player.getName()) + " money");
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		System.out.println(USAGE);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.act(in.nextLine());
	}
}

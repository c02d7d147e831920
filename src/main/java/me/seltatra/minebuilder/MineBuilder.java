/*
 * Plug-in entry point: on enable it fetches Vault's Economy service when Vault is loaded, runs the
 * start-up of PlayerCounterSave and Message, then registers five listeners with the server, two of
 * them the shared singletons that BlockSaver and playerJoinQuit hand out.
 */
package me.seltatra.minebuilder;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.garbagemule.MobArena.MobArenaHandler;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

public class MineBuilder extends JavaPlugin
{
	public static Economy economy = null;
	public static MobArenaHandler maHandler = new MobArenaHandler();

	public void onEnable()
	{
		PluginManager pm = Bukkit.getServer().getPluginManager();
		//Vault
		if (pm.getPlugin("Vault") != null)
		{
			// Stays null without Vault, so code that uses economy has to handle null.
			economy = Bukkit.getServer().getServicesManager().load(Economy.class);
		}
		PlayerCounterSave.getInstance().PlayerSaveIni();
		Message.getInstance().readEnable();
		Message.getInstance().loadAll();

		pm.registerEvents(playerJoinQuit.getInstance(), this);
		pm.registerEvents(BlockSaver.getInstance(), this);
		pm.registerEvents(new playerBreakBlock(), this);
		pm.registerEvents(new playerSmelting(), this);
		pm.registerEvents(new pistonMoveBlockEvent(), this);
	}

	public WorldGuardPlugin getWorldGuard()
	{
		// Gives null when no plug-in named WorldGuard is loaded.
		return (WorldGuardPlugin) Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
	}
}

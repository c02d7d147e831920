/*
 * Parses Config.yml once, on the first getInstance, into two maps whose keys carry the number of
 * the section they sit in, so one key can differ per section; the getters rebuild those keys, with
 * the section number from the caller for per-section settings.
 */
package me.seltatra.minebuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;

public class ReadOut {

	private static ReadOut instance;

	public static ReadOut getInstance()
	{
		if (instance == null)
		{
			instance = new ReadOut();
		}
		return instance;
	}

	/**
	 * Field initializers run before the constructor body, so the file is in place when parsing
	 * starts.
	 */
	private configer settings = new configer("plugins/MineBuilder","plugins/MineBuilder/Config.yml");

	//type (0 general, 1 break block, 5 random ranges, 6 smelting) + key or list header
	private HashMap<String, String> values = new HashMap<String, String>();
	private HashMap<String, ArrayList<String>> lists = new HashMap<String, ArrayList<String>>();

	private ReadOut()
	{
		// Lines before any section heading get 0: "Use Level;true" is stored as "0Use Level".
		int type = 0;
		ArrayList<String> list = null;
		for (String x : this.settings.fileGetArrayList())
		{
			// While a list is open, every line but <end> becomes an item, headings and key;value
			// lines too.
			if (list != null)
			{
				if (x.equalsIgnoreCase("<end>"))
					list = null;
				else
					list.add(x);
			}
			else if (x.equalsIgnoreCase("Break Block:"))
				type = 1;
			else if (x.equalsIgnoreCase("Random Ranges:"))
				type = 5;
			else if (x.equalsIgnoreCase("Smelting:"))
				type = 6;
			else if (x.endsWith(":"))
			{
				list = new ArrayList<String>();
				// Under "Smelting:", "Exp List:" is stored as "6Exp List:"; a repeated header
				// replaces the earlier list.
				this.lists.put(type + x, list);
			}
			else if (x.contains(";"))
				this.values.put(type + x.split(";")[0], x.split(";")[1]);
		}
	}

	public int getMaxPlayer()
	{
		return Bukkit.getServer().getMaxPlayers();
	}

	public boolean useLevel()
	{
		// A missing key reads as false.
		return Boolean.parseBoolean(this.values.get("0Use Level"));
	}

	public ArrayList<String> getLevels()
	{
		return this.lists.get("0Levels:");
	}

	//only vips get exp and money
	public boolean getPermissionStat()
	{
		return Boolean.parseBoolean(this.values.get("0Vip Only"));
	}

	public int getVipPercentge()
	{
		// Throws NumberFormatException when the key is missing.
		return Integer.parseInt(this.values.get("0Vip Percentage"));
	}

	public boolean getExpBoolean(int type)
	{
		return Boolean.parseBoolean(this.values.get(type + "Exp"));
	}

	public boolean getMoneyBoolean(int type)
	{
		return Boolean.parseBoolean(this.values.get(type + "Money"));
	}

	public boolean getSpawnOrbs(int type)
	{
		return Boolean.parseBoolean(this.values.get(type + "Spawn Orbs"));
	}

	public String checkExpID(int type, int id, String name)
	{
		return checkID(this.lists.get(type + "Exp List:"), id, name);
	}

	public String checkMoneyID(int type, int id, String name)
	{
		return checkID(this.lists.get(type + "Money List:"), id, name);
	}

	public int getExpIndex(int type, String entry)
	{
		return this.lists.get(type + "Exp List:").indexOf(entry);
	}

	public int getMoneyIndex(int type, String entry)
	{
		return this.lists.get(type + "Money List:").indexOf(entry);
	}

	//the entry whose first part is the id or the name: "KEY:AMOUNT:REPLAYS", or a range "NAME;MIN:MAX"
	private String checkID(ArrayList<String> list, int id, String name)
	{
		for (String entry : list)
		{
			// Splits at the first ':' or ';': "14:5:1" matches id 14, and a name matches in any
			// case.
			String key = entry.split("[:;]")[0];
			if (key.equalsIgnoreCase(name) || key.equals(String.valueOf(id)))
				return entry;
		}
		return null;
	}
}

package me.seltatra.minebuilder;

import org.bukkit.Bukkit;

public class expCalculator {

	ReadOut getlvl = ReadOut.getInstance();

	/**
	 * Returns exp unchanged when levels are disabled or the player's level is 0. Otherwise it
	 * applies the bonus of the nearest configured level at or below playerlvl. For example,
	 * "lvl5:20" gives exp 10 → 12, and a VIP bonus of 50 raises that to 18.
	 */
	public int CalculateExp(int playerlvl,int exp, String playername)
	{
		if (!getlvl.useLevel())
		{
			return exp;
		}
		//konvertiert exp nach lvl + spieler vip status
		int CalculatedExp;
		Boolean lvlLoop = false;//loop for-schleife

		CalculatedExp = exp;

		float percentage = 1;

		// Bukkit.getPlayer returns null for an offline name, so the player must be online.
		if (Bukkit.getPlayer(playername).getLevel() > 0)
		{
			//check calculate exp for the player depending lvl,
			while (lvlLoop == false && playerlvl >= 0)
			{
				for (String lvl : getlvl.getLevels())
				{
					if (lvl.indexOf("lvl"+playerlvl+":") > -1)
					{
						String[] percentSplit = lvl.split(":");
						// The value after ':' must be a whole-number percentage.
						percentage = Integer.parseInt(percentSplit[1]);
						percentage = (percentage/100) + 1;
						lvlLoop = true;
						break;
					}
				}
				playerlvl = playerlvl - 1;
			}

			//+exp for the players lvl
			float bonusExp = exp * percentage;

			//+ exp when player is vip
			if (getlvl.getPermissionStat())
			{
				bonusExp  = bonusExp *((getlvl.getVipPercentge()/100f)+1);
			}
			CalculatedExp = Math.round(bonusExp);
			return CalculatedExp;
		}
		return CalculatedExp;
	}
}

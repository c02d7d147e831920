// Stand-in for Vault's Economy: a small working economy, one balance per player name.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy
{
	private Map<String, Double> balances = new HashMap<String, Double>();

	public void createPlayerAccount(String name)
	{
		balances.putIfAbsent(name, 0.0);
	}

	public boolean hasAccount(String name)
	{
		return balances.containsKey(name);
	}

	public void depositPlayer(String name, double amount)
	{
		balances.merge(name, amount, Double::sum);
	}

	public double getBalance(String name)
	{
		return balances.get(name);
	}
}

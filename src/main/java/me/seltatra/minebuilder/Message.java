/*
 * Loads chat message templates from plugins/MineBuilder/Message.yml and sends them to players with
 * amount, money and item values filled in. readEnable sets a master flag and four category flags
 * from the file's "Enable" lines. loadAll then runs four near-identical loaders, each turning one
 * section's message line into a token list. The loaders share two parser flags, so each must clear
 * them before the next begins. sendMoneyMessage picks a list by category number and builds the
 * text with makeMessage.
 */
package me.seltatra.minebuilder;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Message {
	
	private static Message instance;
	
	/**
	 * The object is created on the first call and returned on every later call, so the flags and
	 * lists loaded into it are shared by all callers.
	 */
	public static Message getInstance()
	{
		if (instance == null)
		{
			instance = new Message();
		}
		return instance;
	}



	/**
	 * Every loader walks the fileGetArrayList() result from the start and treats each entry as one
	 * line of the file.
	 */
	private configer MoneyMessage = new configer("plugins/MineBuilder","plugins/MineBuilder/Message.yml");
	
	
	private ArrayList<String> slainMessage = new ArrayList<String>();
	private ArrayList<String> breakMessage = new ArrayList<String>();
	private ArrayList<String> fishMessage = new ArrayList<String>();
	private ArrayList<String> smeltMessage = new ArrayList<String>();
	
	
	/**
	 * All flags start false, so sendMoneyMessage stays silent until readEnable finds them set to
	 * true.
	 */
	boolean MessageEnable = false;
	boolean slainEnable = false;
	boolean fishEnable = false;
	boolean blockEnable = false;
	boolean smeltEnable = false;
	public void readEnable()
	{
		// Counts "Enable;" lines in file order: the first sets slainEnable, the second
		// blockEnable, the third fishEnable, the fourth smeltEnable. A line not equal to
		// "Enable;true" still advances the count, and any fifth or later line sets nothing.
		int counter = 0;
		for (String x : this.MoneyMessage.fileGetArrayList())
		{
			if (x.contains("Enable Messages;"))
			{
				// If the master line is anything other than true, the method returns at once and
				// every flag stays false.
				if (x.equalsIgnoreCase("Enable Messages;true"))
				{
					this.MessageEnable = true;
				}
				else
					return;
			}
			if (x.contains("Enable;"))
			{
				if (x.equalsIgnoreCase("Enable;true"))
				{
					switch (counter)
					{
					case 0:
						this.slainEnable = true;
						break;
					case 1:
						this.blockEnable = true;
						break;
					case 2:
						this.fishEnable = true;
						break;
					case 3:
						this.smeltEnable = true;
						break;
					}
				}
				counter = counter + 1;
			}
		}
	}
	
	
	/**
	 * Shared by all four loaders: addMessage turns on at a section heading and reachedMessage at
	 * the next "Enable;" line. Only when both are set are the following lines parsed.
	 */
	private boolean addMessage = false;
	private boolean reachedMessage = false;
	public void loadAll()
	{
		// Each loader expects the one before it to have cleared both flags when it reached its
		// <end> token.
		loadSlain();
		loadBlock();
		loadFish();
		loadSmelting();
	}
	
	private void loadSlain()
	{
		for (String x : this.MoneyMessage.fileGetArrayList())
		{
			// Parsing starts on the line after "Enable;" because reachedMessage is only set at the
			// bottom of the loop.
			if (addMessage && reachedMessage){

				// Example: "Message;You got <amount>" yields the text part "You got <amount>".
				// Splitting after each space gives "You ", "got " and "<amount>", so the spaces
				// stay inside the tokens.
				String[] splitFromMessage = x.split(";");//amount entfernen
				String[] splittet = splitFromMessage[1].split("(?<=[ ])");
				for (String check : splittet)
				{
					if (check.contains(">"))
					{
						// Splitting after ">" separates a placeholder from text stuck to it:
						// "<amount> " becomes "<amount>" and " ".
						String[] lastSplit = check.split("(?<=>)");
						for (String lastCheck : lastSplit)
						{
							// <end> is not stored. Clearing both flags stops the later lines of
							// the file from being added.
							if (lastCheck.equalsIgnoreCase("<end>"))
							{
								addMessage = false;
								reachedMessage = false;
								break;
							}
							this.slainMessage.add(lastCheck);		
						}
					}
					else
						this.slainMessage.add(check);
				}
			}
			if (x.equalsIgnoreCase("Slain Entity Message:"))
				addMessage = true;
			if (addMessage)
				if (x.contains("Enable;"))
				{
					reachedMessage = true;
				}
		}
	}
	private void loadBlock()
	{
		for (String x : this.MoneyMessage.fileGetArrayList())
		{
			if (addMessage && reachedMessage){

				String[] splitFromMessage = x.split(";");//amount entfernen
				String[] splittet = splitFromMessage[1].split("(?<=[ ])");
				for (String check : splittet)
				{
					if (check.contains(">"))
					{
						String[] lastSplit = check.split("(?<=>)");
						for (String lastCheck : lastSplit)
						{
							if (lastCheck.equalsIgnoreCase("<end>"))
							{
								addMessage = false;
								reachedMessage = false;
								break;
							}
							this.breakMessage.add(lastCheck);		
						}
					}
					else
						this.breakMessage.add(check);
				}
			}
			if (x.equalsIgnoreCase("Break Block Message:"))
				addMessage = true;
			if (addMessage)
				if (x.contains("Enable;"))
				{
					reachedMessage = true;
				}
		}
	}
	private void loadFish()
	{
		for (String x : this.MoneyMessage.fileGetArrayList())
		{
			if (addMessage && reachedMessage){

				String[] splitFromMessage = x.split(";");//amount entfernen
				String[] splittet = splitFromMessage[1].split("(?<=[ ])");
				for (String check : splittet)
				{
					if (check.contains(">"))
					{
						String[] lastSplit = check.split("(?<=>)");
						for (String lastCheck : lastSplit)
						{
							if (lastCheck.equalsIgnoreCase("<end>"))
							{
								addMessage = false;
								reachedMessage = false;
								break;
							}
							this.fishMessage.add(lastCheck);		
						}
					}
					else
						this.fishMessage.add(check);
				}
			}
			if (x.equalsIgnoreCase("Fishing Message:"))
				addMessage = true;
			if (addMessage)
				if (x.contains("Enable;"))
				{
					reachedMessage = true;
				}
		}
	}
	
	private void loadSmelting()
	{
		for (String x : this.MoneyMessage.fileGetArrayList())
		{
			if (addMessage && reachedMessage){

				String[] splitFromMessage = x.split(";");//amount entfernen
				String[] splittet = splitFromMessage[1].split("(?<=[ ])");
				for (String check : splittet)
				{
					if (check.contains(">"))
					{
						String[] lastSplit = check.split("(?<=>)");
						for (String lastCheck : lastSplit)
						{
							if (lastCheck.equalsIgnoreCase("<end>"))
							{
								addMessage = false;
								reachedMessage = false;
								break;
							}
							this.smeltMessage.add(lastCheck);		
						}
					}
					else
						this.smeltMessage.add(check);
				}
			}
			if (x.equalsIgnoreCase("Smelting Message:"))
				addMessage = true;
			if (addMessage)
				if (x.contains("Enable;"))
				{
					reachedMessage = true;
				}
		}
	}
	
	/**
	 * which selects the list: 0 slain, 1 block, 2 fish, 3 smelt. Any other value sends nothing,
	 * and so does a master or category flag left false.
	 */
	public void sendMoneyMessage(Player player, int which, int amount, String item, float money)
	{
		if (this.MessageEnable)
		{
			switch (which)
			{
			case 0:
				if (this.slainEnable)
					player.sendMessage(makeMessage(slainMessage, amount, money, item));
				break;
			case 1:
				if (this.blockEnable)
					player.sendMessage(makeMessage(breakMessage, amount, money, item));
				break;
			case 2:
				if (this.fishEnable)
					player.sendMessage(makeMessage(fishMessage, amount, money, item));
				break;
			case 3:
				if (this.smeltEnable)
					player.sendMessage(makeMessage(smeltMessage, amount, money, item));
				break;
			}
		}
		
	}
	
	/**
	 * Joins the stored tokens in order and swaps any token equal to <amount>, <moneyamount> or
	 * <item> (ignoring case). For example, money 2.5f becomes "2.5". An empty list gives an empty
	 * string.
	 */
	private String makeMessage(ArrayList<String> message, int amount, float money, String item)
	{
		String ergebnis = "";
		for (String x : message)
		{
			if (x.equalsIgnoreCase("<amount>"))
				x = String.valueOf(amount);
			if (x.equalsIgnoreCase("<moneyamount>"))
				x = String.valueOf(money);
			if (x.equalsIgnoreCase("<item>"))
				x = item;
			ergebnis = ergebnis + x;
		}
		return ergebnis;
	}
}

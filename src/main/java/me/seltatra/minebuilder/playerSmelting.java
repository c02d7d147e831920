package me.seltatra.minebuilder;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceExtractEvent;

/**
 * Pays experience and money when smelted items are taken from a furnace. One extraction can
 * contain many items and so finish several replay packets at once.
 */
public class playerSmelting implements Listener {
	playerJoinQuit playerList = playerJoinQuit.getInstance();
	ReadOut info = ReadOut.getInstance();
	expCalculator expCal = new expCalculator();
	PlayerCounterSave PlayerCounter = PlayerCounterSave.getInstance();
	/**
	 * These hold scratch results of mengeRechner in fields rather than as return values. They are
	 * reset at the start of each event so nothing carries over from an earlier extraction.
	 */
	int wieOft = 0;
	int newAmountReplay = 0;
	Message nachricht = Message.getInstance();

	//Smelting
	@EventHandler(priority = EventPriority.NORMAL)
	private void PlayerSmelt(FurnaceExtractEvent event) {
		String playername = event.getPlayer().getName();
		// Vanilla furnace experience is always cleared, even when no reward follows.
		event.setExpToDrop(0);
		wieOft = 0;
		newAmountReplay = 0;

		// Config section 6 holds the smelting entries.
		int booleanID = 6;

		//Permission Check, wenn kein vip permission, dann return
		if (info.getPermissionStat()) {
			if (!Bukkit.getPlayer(playername).hasPermission("minebuilder.vip")) {
				return;
			}
		}
		
		int itemID = event.getItemType().getId();
		String itemName = event.getItemType().name();
		int itemAmount = event.getItemAmount();

		int playerID = playerList.getPlayerIndex(event.getPlayer().getName());
		//player is not in the player list
		if (playerID == -1)
			return;

		//----------------EXP SYSTEM----------------
		//EXP Enabled for type?
		if (info.getExpBoolean(booleanID)) {
			String blockInfo;

			//Get exp of "blockID:block-name"
			blockInfo = info.checkExpID(booleanID, itemID, itemName);
			if (blockInfo != null) {
				//Found an entry on array? Split the entry to get the replays
				//Split up all informations like: blockid, amount, replays
				String[] blockInfoSplit = blockInfo.split(":");
				int replays = Integer.parseInt(blockInfoSplit[2]);
				int exp = 0;

				//Is Exp between 2 Values ?
				if (info.checkExpID(5, 0, blockInfoSplit[1]) != null) {
					String[] randomSplitExp = info.checkExpID(5, 0, blockInfoSplit[1]).split(";");
					String[] randomSplit = randomSplitExp[1].split(":");
					int between1 = Integer.parseInt(randomSplit[0]);
					int between2 = Integer.parseInt(randomSplit[1]);
					//Random Generator
					Random ran = new Random();

					// Both ends of the range are inclusive; the second value must not be below the
					// first.
					exp = ran.nextInt(between2 + 1 - between1) + between1;
				} else {
					//if not just assign the value directly
					exp = Integer.parseInt(blockInfoSplit[1]);
				}
				// This works out how many packets this extraction completes (wieOft) and how many
				// items are left for the next one (newAmountReplay), starting from the stored
				// counter.
				mengeRechner(itemAmount, PlayerCounter.expArraySmelting[playerID][info.getExpIndex(booleanID, blockInfo)], replays);

				// With replays 1, every item pays: 4 items at 2 exp drop 8. wieOft is zeroed
				// afterwards so the packet payout below does not pay a second time.
				if (replays == 1) {
					exp = expCal.CalculateExp(Bukkit.getPlayer(playername).getLevel(), exp, Bukkit.getPlayer(playername).getName());
					int expAdded = 0;
					for (int x = 0; x < itemAmount; x++) {
						expAdded += exp;
					}

					event.setExpToDrop(expAdded);
					//fill up the replayarray with the upcoming data
					PlayerCounter.expArraySmelting[playerID][info.getExpIndex(booleanID, blockInfo)] = newAmountReplay;
					wieOft = 0;
					newAmountReplay = 0;
				} else {
					if (PlayerCounter.expArraySmelting[playerID][info.getExpIndex(booleanID, blockInfo)] == -1) {
						PlayerCounter.expArraySmelting[playerID][info.getExpIndex(booleanID, blockInfo)] = newAmountReplay;
					} else if (PlayerCounter.expArraySmelting[playerID][info.getExpIndex(booleanID, blockInfo)] > 0) {
						PlayerCounter.expArraySmelting[playerID][info.getExpIndex(booleanID, blockInfo)] = newAmountReplay;
					}
				}
				// Pays once per completed packet, then stores the leftover count. For example,
				// wieOft 2 at 5 exp per packet drops 10.
				if (wieOft > 0) {
					exp = expCal.CalculateExp(Bukkit.getPlayer(playername).getLevel(), exp, Bukkit.getPlayer(playername).getName());
					int expAdded = 0;
					while(wieOft>0) {
						expAdded += exp;
						wieOft--;
					}
					event.setExpToDrop(expAdded);
					PlayerCounter.expArraySmelting[playerID][info.getExpIndex(booleanID, blockInfo)] = newAmountReplay;
				}
			}
		}
		//----------------Money SYSTEM-------------------
		//Money Section
		//Careful that: para "blockID:block-name"
		//Money Enabled for type?
		if (info.getMoneyBoolean(booleanID)) {
			if (Bukkit.getServer().getPluginManager().getPlugin("Vault") != null) {
				String blockInfo;
				//Get money of "blockID:block-name" of the position
				blockInfo = info.checkMoneyID(booleanID, itemID, itemName);
				if (blockInfo != null) {
					//Found an entry on array? Split the entry to get the replays
					//Split up all informations like: blockid, amount, replays
					String[] blockInfoSplit = blockInfo.split(":");
					int replays = Integer.parseInt(blockInfoSplit[2]);
					float money = 0;
					//Is Money between 2 Values ?
					if (info.checkMoneyID(5, 0, blockInfoSplit[1]) != null) {
						String[] randomSplitMoney = info.checkMoneyID(5, 0, blockInfoSplit[1]).split(";");
						String[] randomSplit = randomSplitMoney[1].split(":");
						float between1 = Float.parseFloat(randomSplit[0]);
						float between2 = Float.parseFloat(randomSplit[1]);
						//Random Generator
						Random ran = new Random();
						//res = randomNum*(max-min) + min
						float randomNum = ran.nextFloat();
						money = between1 + randomNum * (between2 - between1);
						money = money * 100;
						money = Math.round(money);
						money = money / 100;
					} else {
						//if not just assign the value directly
						money = Float.parseFloat(blockInfoSplit[1]);
					}
					// The counter is recomputed for money, which runs separately from experience
					// and may hold a different value.
					mengeRechner(itemAmount, PlayerCounter.moneyArraySmelting[playerID][info.getMoneyIndex(booleanID, blockInfo)], replays);
					if (replays == 1) {
						float moneyCounter = 0;
						if (MineBuilder.economy.hasAccount(playername)) {
							for (int x = 0; x < itemAmount; x++) {
								MineBuilder.economy.depositPlayer(playername, money);
								moneyCounter += money;
							}
						}
						nachricht.sendMoneyMessage(Bukkit.getPlayer(event.getPlayer().getName()), 3, replays, itemName, moneyCounter);
						// Zeroed for the same reason as in the experience section: the packet
						// payout below must not pay again.
						wieOft = 0;
						newAmountReplay = 0;
					} else {
						if (PlayerCounter.moneyArraySmelting[playerID][info.getMoneyIndex(booleanID, blockInfo)] == -1) {
							PlayerCounter.moneyArraySmelting[playerID][info.getMoneyIndex(booleanID, blockInfo)] = newAmountReplay;
						} else {
							if (PlayerCounter.moneyArraySmelting[playerID][info.getMoneyIndex(booleanID, blockInfo)] > 0) {
								PlayerCounter.moneyArraySmelting[playerID][info.getMoneyIndex(booleanID, blockInfo)] = newAmountReplay;
							}
						}
					}
					//pay once for every completed packet
					if (wieOft > 0) {
						float moneyCounter = 0;
						while(wieOft>0) {
							if (MineBuilder.economy.hasAccount(playername)) {
								MineBuilder.economy.depositPlayer(playername, money);
							}
							moneyCounter += money;
							wieOft--;
						}
						nachricht.sendMoneyMessage(Bukkit.getPlayer(event.getPlayer().getName()), 3, replays, itemName, moneyCounter);
						PlayerCounter.moneyArraySmelting[playerID][info.getMoneyIndex(booleanID, blockInfo)] = newAmountReplay;
						return;
					}
				}
			}
		}
	}
	
	/**
	 * Counts down the items still needed for the next packet. anzahl is the stored counter; -1
	 * means unused, which starts the count at replays.
	 */
	private void mengeRechner(int menge, int anzahl, int replays) {
		//Data Buffer
		int[] newReplays = new int[2];
		newReplays[0] = -1;
		// -1 means: not even one click done in the data buffer
		// 0 + xxx    means: xxx amount left, not until a packet
		// yyy + 0    means: yyy packets, no amount left
		// yyy + xxx  means: yyy packets, xxx amount left
		if (anzahl == -1) {
			anzahl = replays;
		}
		anzahl = anzahl - menge;
		if (anzahl < 0) {
			// Whole packets are subtracted until the remainder is positive. Landing exactly on 0
			// counts one more packet and resets to replays. Example with replays 4, counter 4 and
			// 10 items: -6, then -2 (1 packet), then 2 left (2 packets). With 8 items: -4, 0, then
			// 4 left (2 packets). Replays must be at least 1 for this loop to end.
			while (anzahl <= 0) {
				newReplays[1]++;
				anzahl = Math.abs(anzahl);
				anzahl = replays - anzahl;
				newReplays[0] = Math.abs(anzahl);
			}
			wieOft = newReplays[1];
			newAmountReplay = newReplays[0];
		} else
			if (anzahl == 0) {
				// The items used up the counter exactly: one packet is paid and the next counter
				// starts over at replays.
				wieOft = 1;
				newAmountReplay = replays;
			} else {
				// The packet is not finished, so wieOft stays 0 and the counter keeps the
				// remainder. A counter of 4 minus 3 items leaves 1.
				newAmountReplay = anzahl;
			}
	}
}

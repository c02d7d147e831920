package me.seltatra.minebuilder;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.Plugin;

/**
 * Pays configured experience and money for breaking blocks. Nothing is paid near spawn, in
 * protected regions or arenas, or for blocks recorded as placed.
 */
public class playerBreakBlock implements Listener {
	playerJoinQuit playerList = playerJoinQuit.getInstance();
	ReadOut info = ReadOut.getInstance();
	expCalculator expCal = new expCalculator();
	BlockSaver delete = BlockSaver.getInstance();
	Plugin wg = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
	Plugin ma = Bukkit.getServer().getPluginManager().getPlugin("MobArena");
	int[][] expArray;
	int[][] moneyArray;
	PlayerCounterSave PlayerCounter = PlayerCounterSave.getInstance();
	Message nachricht = Message.getInstance();

	@EventHandler(priority = EventPriority.NORMAL)
	private void PlayerBlockBreak(BlockBreakEvent event) {
		MineBuilder Miner = new MineBuilder();
		//Exp/Money Changes

		event.setExpToDrop(0);

		// Squared distance is compared with radius^2.2, which is a bit wider than the spawn
		// radius. A radius of 16 gives about 446, roughly 21 blocks. A radius of 0 excludes
		// nothing.
		if (event.getPlayer().getLocation().distanceSquared(event.getPlayer().getWorld().getSpawnLocation()) < Math.pow(Bukkit.getServer().getSpawnRadius(), 2.2))
			return;
		//Worldguard
		if (wg != null && wg.isEnabled()) 
			if (!Miner.getWorldGuard().canBuild(event.getPlayer(), event.getBlock().getLocation()))
				return;

		//MobArena
		if (ma != null && ma.isEnabled())
			if (Miner.maHandler.inRegion(event.getPlayer().getLocation()))
				return;

		//Block vorhin gesetzt -> nichts
		if (delete.checkLocation(event.getBlock().getLocation()))
			return;

		//Permission Check, wenn kein vip permission, dann return
		if (info.getPermissionStat())
			if (!event.getPlayer().hasPermission("minebuilder.vip"))
				return;

		// Config section 1 holds the block-break entries.
		int booleanID = 1;
		int blockID = event.getBlock().getTypeId();
		String blockName = event.getBlock().getType().toString();
		int playerID = playerList.getPlayerIndex(event.getPlayer().getName());
		//player is not in the player list
		if (playerID == -1)
			return;

		//check if crop is fully grown (exp, moneys)
		if (blockName.equalsIgnoreCase("CROPS"))
			if (event.getBlock().getData() != 7)
				return;
		// Wheat (CROPS) and stems pay only at data value 7. Cocoa passes at 7 or more.
		if (blockName.equalsIgnoreCase("MELON_STEM"))
			if (event.getBlock().getData() != 7)
				return;
		if (blockName.equalsIgnoreCase("PUMPKIN_STEM"))
			if (event.getBlock().getData() != 7)
				return;
		if (blockName.equalsIgnoreCase("COCOA"))
			if (event.getBlock().getData() < 7)
				return;

		//----------------EXP SYSTEM----------------
		//EXP Enabled for type?
		if (info.getExpBoolean(booleanID)) {
			String blockInfo;
			//Get exp of "blockID:block-name"
			blockInfo = info.checkExpID(booleanID, blockID, blockName);
			if (blockInfo != null) {
				//Found an entry on array? Split the entry to get the replays
				//Split up all informations like: blockid, amount, replays
				String[] blockInfoSplit = blockInfo.split(":");
				// Entries read "id:amount:replays". The amount field, not the id, is also the key
				// for the range lookup in section 5.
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

					// Both ends are inclusive: a range of 3:5 gives nextInt(3) + 3, so 3, 4 or 5.
					// The second value must not be below the first, or nextInt throws.
					exp = ran.nextInt(between2 + 1 - between1) + between1;
				} else {
					//if not just assign the value directly
					exp = Integer.parseInt(blockInfoSplit[1]);
				}

				// With replays 1, every break pays and the counter is never touched.
				if (replays == 1) {
					exp = expCal.CalculateExp(event.getPlayer().getLevel(), exp, event.getPlayer().getName());
					if (info.getSpawnOrbs(booleanID))
						event.setExpToDrop(exp);
					else
						event.getPlayer().giveExp(exp);
				} else {
					// -1 marks a counter that has never been used. The first break already counts,
					// so the counter starts at replays - 1. With replays 3 the breaks go 2, 1, 0,
					// and the third one pays.
					if (PlayerCounter.expArrayBreak[playerID][info.getExpIndex(booleanID, blockInfo)] == -1) {
						PlayerCounter.expArrayBreak[playerID][info.getExpIndex(booleanID, blockInfo)] = replays - 1;
					} else {

						if (PlayerCounter.expArrayBreak[playerID][info.getExpIndex(booleanID, blockInfo)] > 0) {
							PlayerCounter.expArrayBreak[playerID][info.getExpIndex(booleanID, blockInfo)]--;
						}
					}
				}
				//if the counter reaches 0, give the exp to the player
				if (PlayerCounter.expArrayBreak[playerID][info.getExpIndex(booleanID, blockInfo)] == 0) {
					// The reward comes only when the counter reaches 0. The reset to replays means
					// each later cycle again takes replays breaks (3, 2, 1, 0).
					exp = expCal.CalculateExp(event.getPlayer().getLevel(), exp, event.getPlayer().getName());
					if (info.getSpawnOrbs(booleanID))
						event.setExpToDrop(exp);
					else
						event.getPlayer().giveExp(exp);
					//reset the counter to replays
					PlayerCounter.expArrayBreak[playerID][info.getExpIndex(booleanID, blockInfo)] = replays;
				}

			}
		}
		//----------------Money SYSTEM-------------------
		//Money Section
		//Careful that: para "blockID:block-name"
		//Money Enabled for type?
		if (info.getMoneyBoolean(booleanID) && Bukkit.getServer().getPluginManager().getPlugin("Vault") != null) {
			// Money is paid only when the Vault plugin is present.
			String blockInfo;
			//Get money of "blockID:block-name" of the position
			blockInfo = info.checkMoneyID(booleanID, blockID, blockName);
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
					// This picks a value in [min, max) and rounds it to two decimals. For example,
					// 1.23456 becomes 123.456, rounds to 123, then becomes 1.23.
					money = between1 + randomNum * (between2 - between1);
					money = money * 100;
					money = Math.round(money);
					money = money / 100;
				} else {
					//if not just assign the value directly
					money = Float.parseFloat(blockInfoSplit[1]);
				}
				if (replays == 1) {
					if (MineBuilder.economy.hasAccount(event.getPlayer().getName())) {
						MineBuilder.economy.depositPlayer(event.getPlayer().getName(), money);
					}
					nachricht.sendMoneyMessage(Bukkit.getPlayer(event.getPlayer().getName()), 1, replays, blockName, money);
				} else {
					// This uses the same counter scheme as experience, kept in a separate array so
					// the two cycles run independently.
					if (PlayerCounter.moneyArrayBreak[playerID][info.getMoneyIndex(booleanID, blockInfo)] == -1) {
						PlayerCounter.moneyArrayBreak[playerID][info.getMoneyIndex(booleanID, blockInfo)] = replays - 1;
					} else {
						if (PlayerCounter.moneyArrayBreak[playerID][info.getMoneyIndex(booleanID, blockInfo)] > 0) {
							PlayerCounter.moneyArrayBreak[playerID][info.getMoneyIndex(booleanID, blockInfo)]--;
						}
					}
				}
				//if the counter reaches 0, pay the player
				if (PlayerCounter.moneyArrayBreak[playerID][info.getMoneyIndex(booleanID, blockInfo)] == 0) {
					if (MineBuilder.economy.hasAccount(event.getPlayer().getName())) {
						MineBuilder.economy.depositPlayer(event.getPlayer().getName(), money);
					}
					nachricht.sendMoneyMessage(Bukkit.getPlayer(event.getPlayer().getName()), 1, replays, blockName, money);
					PlayerCounter.moneyArrayBreak[playerID][info.getMoneyIndex(booleanID, blockInfo)] = replays;
				}
			}
		}
	}
}

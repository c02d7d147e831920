/*
 * Holds per-player money and exp tables for breaking, placing, mobs, smelting and fishing, sized
 * from ReadOut's maximum player count. PlayerSaveIni allocates the tables and fills every cell
 * with -1. resetLists restores one player's row to -1. PlayerSaveIni must run before resetLists,
 * because the arrays are null until then.
 */
package me.seltatra.minebuilder;

public class PlayerCounterSave
{
	ReadOut info = ReadOut.getInstance();

	/**
	 * The first index is a player slot from 0 to getMaxPlayer()-1, and the second is one of 300
	 * slots.
	 */
	int[][] expArrayBreak;
	int[][] moneyArrayBreak;

	int[][] expArrayPlace;
	int[][] moneyArrayPlace;

	int[][] expArrayMob;
	int[][] moneyArrayMob;

	/**
	 * The fishing tables have a single column per player, so only index 0 exists.
	 */
	int[][] expArrayFisch;
	int[][] moneyArrayFisch;
	
	int[][] expArraySmelting;
	int[][] moneyArraySmelting;

	boolean ini = false;

	private static PlayerCounterSave instance = null;

	public static PlayerCounterSave getInstance()
	{
		if (instance == null)
		{
			instance = new PlayerCounterSave();
		}
		return instance;
	}

	/**
	 * index must be a valid player slot. Every one of the 300 slots in the four wide table pairs
	 * is set to -1, and the fishing pair's only cell is set as well.
	 */
	public void resetLists(int index)
	{
		for (int inislots = 0; inislots < 300; inislots++)
		{
			this.moneyArrayBreak[index][inislots] = -1;
			this.expArrayBreak[index][inislots] = -1;

			this.moneyArrayPlace[index][inislots] = -1;
			this.expArrayPlace[index][inislots] = -1;

			this.moneyArrayMob[index][inislots] = -1;
			this.expArrayMob[index][inislots] = -1;
			
			this.moneyArraySmelting[index][inislots] = -1;
			this.expArraySmelting[index][inislots] = -1;
			
		}
		this.moneyArrayFisch[index][0] = -1;
		this.expArrayFisch[index][0] = -1;
	}

	/**
	 * Each call allocates new arrays, which drops any values stored before. With a maximum of 20
	 * players, each wide table is 20 by 300.
	 */
	public void PlayerSaveIni()
	{
		this.moneyArrayBreak = new int[info.getMaxPlayer()][300];
		this.expArrayBreak = new int[info.getMaxPlayer()][300];

		this.moneyArrayPlace = new int[info.getMaxPlayer()][300];
		this.expArrayPlace = new int[info.getMaxPlayer()][300];

		this.moneyArrayMob = new int[info.getMaxPlayer()][300];
		this.expArrayMob = new int[info.getMaxPlayer()][300];
		
		this.moneyArraySmelting = new int[info.getMaxPlayer()][300];
		this.expArraySmelting = new int[info.getMaxPlayer()][300];

		this.moneyArrayFisch = new int[info.getMaxPlayer()][1];
		this.expArrayFisch = new int[info.getMaxPlayer()][1];

		for (int iniplayers = 0; iniplayers < info.getMaxPlayer(); iniplayers++)
		{
			for (int inislots = 0; inislots < 300; inislots++)
			{
				this.moneyArrayBreak[iniplayers][inislots] = -1;
				this.expArrayBreak[iniplayers][inislots] = -1;

				this.moneyArrayPlace[iniplayers][inislots] = -1;
				this.expArrayPlace[iniplayers][inislots] = -1;

				this.moneyArrayMob[iniplayers][inislots] = -1;
				this.expArrayMob[iniplayers][inislots] = -1;
				
				this.moneyArraySmelting[iniplayers][inislots] = -1;
				this.expArraySmelting[iniplayers][inislots] = -1;
				
			}
			this.moneyArrayFisch[iniplayers][0] = -1;
			this.expArrayFisch[iniplayers][0] = -1;
		}
	}
}

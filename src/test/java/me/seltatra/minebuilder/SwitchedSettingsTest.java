package me.seltatra.minebuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

//levels from 5, VIP only, spawn orbs, no money for blocks, no exp for smelting, no messages
class SwitchedSettingsTest extends OnServer
{
	@BeforeAll
	static void startServer() throws Exception
	{
		start("lvl1:0", "lvl5:0", "Vip Only;false", "Vip Only;true", "Money;true\nSpawn Orbs;false", "Money;false\nSpawn Orbs;true",
				"Smelting:\nExp;true", "Smelting:\nExp;false", "Enable Messages;true", "Enable Messages;false");
	}

	@Test
	void vipOnlyPaysOnlyVipsWithTheVipBonus()
	{
		run("join n 10", "join v 10 vip", "join w 2 vip");
		// Non-VIP players get nothing, for blocks or for smelting.
		assertEquals("n: 0 exp dropped, 0 exp, 0.0 money\n".repeat(2), run("break n STONE 100 64 100", "smelt n IRON_INGOT 3"));
		//2 exp, 50 percent for level 10, 20 for VIP: 3.6
		assertEquals("v: 4 exp dropped, 0 exp, 0.0 money\n", run("break v STONE 100 64 100"));
		//below the lowest level: the VIP bonus alone, 2.4
		assertEquals("w: 2 exp dropped, 0 exp, 0.0 money\n",
				assertTimeoutPreemptively(Duration.ofSeconds(5), () -> run("break w STONE 100 64 100")));
	}

	@Test
	void switchedOffPaymentsAndMessagesStop()
	{
		run("join o vip");
		// Smelting still pays money but gives no exp, and neither payment sends a message.
		assertEquals("o: 2 exp dropped, 0 exp, 0.0 money\no: 0 exp dropped, 0 exp, 3.0 money\n",
				run("break o STONE 100 64 100", "smelt o IRON_INGOT 3"));
	}
}

/*
 * Rewrites the settings to turn off levels and break messages, then checks what one level 10
 * player is paid.
 */
package me.seltatra.minebuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

//no level bonus, no message for broken blocks
class LevelAndMessageOffTest extends OnServer
{
	@BeforeAll
	static void startServer() throws Exception
	{
		// Pairs of search text and replacement, applied to both bundled settings files before the
		// server starts.
		start("Use Level;true", "Use Level;false", "Break Block Message:\nEnable;true", "Break Block Message:\nEnable;false");
	}

	@Test
	void theLevelSwitchOffPaysThePlainAmountAndASilencedSectionSendsNothing()
	{
		run("join p 10");
		assertEquals("p: 0 exp dropped, 2 exp, 1.0 money\np reads: You got 3.0 for smelting IRON_INGOT\np: 6 exp dropped, 2 exp, 4.0 money\n",
				run("break p STONE 100 64 100", "smelt p IRON_INGOT 3"));
	}
}

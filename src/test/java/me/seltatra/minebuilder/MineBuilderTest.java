/*
 * Runs the plug-in on its bundled settings and drives it with text actions, comparing what is
 * printed: the messages a player reads and, after each action, that player's exp dropped, exp and
 * money. All tests share one server started once for the class, so each test uses its own player
 * names and none depends on another's balances or counters.
 */
package me.seltatra.minebuilder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

//the bundled default settings
class MineBuilderTest extends OnServer
{
	@BeforeAll
	static void startServer() throws Exception
	{
		start();
	}

	@Test
	void startWritesTheDefaultSettings() throws Exception
	{
		// start() with no changes deletes both files and writes none, so these copies must come
		// from the plug-in, byte for byte as bundled.
		for (String name : new String[] { "Config.yml", "Message.yml" })
			assertArrayEquals(OnServer.class.getResourceAsStream("/" + name).readAllBytes(),
					Files.readAllBytes(Path.of("plugins/MineBuilder", name)));
	}

	@Test
	void breakingAListedBlockPaysExpMoneyAndAMessage()
	{
		assertEquals("a joined\na reads: You got 1.0 for 1 STONE\na: 0 exp dropped, 2 exp, 1.0 money\n",
				run("join a", "break a STONE 100 64 100"));
	}

	@Test
	void anEveryFifthEntryNamedByIdPaysOnEveryFifthBreak()
	{
		run("join b");
		// Only the fifth and tenth breaks send the 5 DIRT message.
		for (int count = 1; count <= 10; count++)
			assertEquals(count % 5 == 0, run("break b DIRT 100 64 100").contains("b reads: You got 1.0 for 5 DIRT"));
		assertTrue(run("break b DIRT 100 64 100").contains("b: 0 exp dropped, 2 exp, 2.0 money"));
	}

	@Test
	void aRandomEntryPaysWithinItsRange()
	{
		Set<Integer> exps = new HashSet<Integer>();
		for (int player = 0; player < 30; player++)
		{
			Matcher got = Pattern.compile("(\\d+) exp, (.+) money")
					.matcher(run("join r" + player, "break r" + player + " DIAMOND_ORE 100 64 100", "quit r" + player));
			assertTrue(got.find());
			int exp = Integer.parseInt(got.group(1));
			float money = Float.parseFloat(got.group(2));
			assertTrue(exp >= 5 && exp <= 10 && money >= 2.5 && money <= 5, got.group());
			exps.add(exp);
		}
		// More than one exp value shows the amount is drawn, not fixed.
		assertTrue(exps.size() > 1);
	}

	@Test
	void unripeCropsTheSpawnRegionsArenasAndUnlistedBlocksPayNothing()
	{
		// Region and arena each take two corners; the breaks cover CROPS with data 6, STONE near
		// spawn, inside the region, inside the arena, and unlisted COBBLESTONE.
		run("join c", "region 500 0 500 600 100 600", "arena 700 0 700 800 100 800");
		for (String line : new String[] { "break c CROPS 100 64 100 6", "break c STONE 5 64 5", "break c STONE 550 64 550",
				"break c STONE 750 64 750", "break c COBBLESTONE 100 64 100" })
			assertEquals("c: 0 exp dropped, 0 exp, 0.0 money\n", run(line), line);
		assertEquals("c reads: You got 0.5 for 1 CROPS\nc: 0 exp dropped, 1 exp, 0.5 money\n", run("break c CROPS 100 64 100 7"));
	}

	@Test
	void placedBlocksPayNothingAlsoAfterAPistonMovedThem()
	{
		// The push moves the placed marks from 300 and 301 to 301 and 302, and the pull leaves one
		// at 201; BlockSaver never records the placed CROPS.
		run("join d", "place d STONE 110 64 100", "place d STONE 300 64 300", "place d STONE 301 64 300",
				"push SOUTH 300 64 300 301 64 300", "place d STONE 200 64 200", "pull NORTH 200 64 200", "place d CROPS 400 64 400");
		assertEquals("d: 0 exp dropped, 0 exp, 0.0 money\n".repeat(4), run("break d STONE 110 64 100", "break d STONE 301 64 300",
				"break d STONE 302 64 300", "break d STONE 201 64 200"));
		// STONE at 300 pays because its mark moved away, and the unrecorded CROPS pays when ripe;
		// exp and money add up across the two breaks.
		assertEquals("d reads: You got 1.0 for 1 STONE\nd: 0 exp dropped, 2 exp, 1.0 money\n"
				+ "d reads: You got 0.5 for 1 CROPS\nd: 0 exp dropped, 3 exp, 1.5 money\n",
				run("break d STONE 300 64 300", "break d CROPS 400 64 400 7"));
	}

	@Test
	void eachPlayerCountsOnHisOwnRowAndARowFreedByAQuitStartsFresh()
	{
		run("join e", "join f", "break e DIRT 100 64 100\n".repeat(3));
		assertFalse(run("break f DIRT 100 64 100\n".repeat(4)).contains("reads"));
		// g joins after e quits and counts from zero, not from e's three: four breaks pay nothing,
		// the fifth pays.
		run("quit e", "join g");
		assertFalse(run("break g DIRT 100 64 100\n".repeat(4)).contains("reads"));
		assertTrue(run("break g DIRT 100 64 100").contains("g reads: You got 1.0 for 5 DIRT"));
	}

	@Test
	void smeltingPaysPerItemAndPerFullPacketCarryingTheRest()
	{
		run("join s");
		assertEquals("s reads: You got 3.0 for smelting IRON_INGOT\ns: 6 exp dropped, 0 exp, 3.0 money\n", run("smelt s IRON_INGOT 3"));
		// GOLD_INGOT pays 5.0 and drops 3 exp per full packet of 4 and keeps the rest: 3 pays
		// nothing, 3 more makes 6 for one packet with 2 left, 2 more makes 4 for one packet, and 9
		// makes two packets with 1 left.
		assertEquals("s: 0 exp dropped, 0 exp, 3.0 money\n", run("smelt s GOLD_INGOT 3"));
		assertEquals("s reads: You got 5.0 for smelting GOLD_INGOT\ns: 3 exp dropped, 0 exp, 8.0 money\n", run("smelt s GOLD_INGOT 3"));
		assertEquals("s reads: You got 5.0 for smelting GOLD_INGOT\ns: 3 exp dropped, 0 exp, 13.0 money\n", run("smelt s GOLD_INGOT 2"));
		assertEquals("s reads: You got 10.0 for smelting GOLD_INGOT\ns: 6 exp dropped, 0 exp, 23.0 money\n", run("smelt s GOLD_INGOT 9"));
	}

	@Test
	void theLevelBonusIsTheHighestListedLevelsAtOrBelowThePlayers()
	{
		//STONE gives 2: lvl10:50 makes 3, a level 2 player gets lvl1:0 (not lvl20:100)
		assertTrue(run("join l10 10", "break l10 STONE 100 64 100").contains("l10: 0 exp dropped, 3 exp"));
		assertTrue(run("join l2 2", "break l2 STONE 100 64 100").contains("l2: 0 exp dropped, 2 exp"));
	}
}

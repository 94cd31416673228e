/*
 * Checks killers on a running game: a kill wave on its timer, a killer ending the game and saving
 * the record, a restart from the result panel, and a lower score leaving the record as it was.
 * Tests run in name order on one shared game.
 */
package com.jalnetor.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class KillingTest extends RunningTest
{
	@BeforeClass
	public static void startAndPlay() throws Exception
	{
		start(null);
		play();
	}

	/** A killer rising under the player, with the given score on the balance. */
	static void killWithScore(int score) throws Exception
	{
		on(() -> {
			game.score = score;
			Killing killer = new Killing(game);
			// Placed at ground level, y 9, just right of the player, so it rises into the player.
			killer.create(game, game.posX + 20, 9);
			game.st.addActor(killer);
			return null;
		});
		waitFor("the game to end", () -> game.gameover);
	}

	@Test
	public void test1KillWaveOnItsTimer() throws Exception
	{
		waitFor("a kill wave", () -> game.st.getActors().select(a -> a instanceof Killing).iterator().hasNext());
		on(() -> game.timeKill = -1000);
	}

	@Test
	public void test2KillerEndsTheGameAndSavesTheRecord() throws Exception
	{
		killWithScore(30);
		assertEquals(30, (int)on(() -> game.record));
		assertEquals(30, saved().getInteger("mr"));
		assertEquals("saved", saved().getString("mrS"));
	}

	@Test
	public void test3RestartTouchStartsAFreshRun() throws Exception
	{
		waitFor("the result panel", () -> game.overY == 100);
		touch(400, 250);
		assertFalse(on(() -> game.gameover || game.off));
		assertEquals(0, (int)on(() -> game.score));
		// A fresh run puts the player back at x 210.
		assertEquals(210, on(() -> game.posX), 0);
	}

	@Test
	public void test4RecordKeptWhenNotBeaten() throws Exception
	{
		// The restart brings the kill timer back, so it is pushed away again before the planted
		// killer.
		on(() -> game.timeKill = -1000);
		killWithScore(10);
		assertEquals(30, (int)on(() -> game.record));
		assertEquals(30, saved().getInteger("mr"));
	}
}

/*
 * Checks that a quick tap on the left-run button reaches the game and that the pause button still
 * works after it.
 */
package com.jalnetor.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.BeforeClass;
import org.junit.Test;

public class TapTest extends RunningTest
{
	@BeforeClass
	public static void startAndPlay() throws Exception
	{
		start(null);
		play();
	}

	@Test
	public void tapsReachTheGameAndLeaveThePauseButtonWorking() throws Exception
	{
		// Read in the same frame: friction slows the dash at once.
		assertEquals(-450, on(() -> {
			// A tap at stage x 60, y 80 gives a leftward dash, velX -450.
			Gdx.input.getInputProcessor().touchDown(60, 500 - 80, 0, 0);
			Gdx.input.getInputProcessor().touchUp(60, 500 - 80, 0, 0);
			return game.velX;
		}), 0);

		touch(760, 470);
		assertTrue(on(() -> game.pause && game.pauseButt));
	}
}

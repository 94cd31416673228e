/*
 * Checks a save that sets record 120, opacity 8 and music off: the menu reads the save, play hands
 * input to the game, the player runs, stops by friction and is pushed back from the right wall,
 * jumps by key and by button, and pauses and resumes. Tests run in name order on one shared game.
 */
package com.jalnetor.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;

import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Start, play, run, jump and pause, in the order a user meets them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest extends RunningTest
{
	@BeforeClass
	public static void startWithSave() throws Exception
	{
		Properties saved = new Properties();
		saved.setProperty("mrS", "saved");
		saved.setProperty("mr", "120");
		saved.setProperty("amount", "8");
		saved.setProperty("music", "false");
		start(saved);
	}

	@Test
	public void test1MenuIsUpWithTheSave() throws Exception
	{
		assertTrue(on(() -> loader.getStage() != null && Gdx.input.getInputProcessor() == loader));
		assertTrue(on(() -> loader.intro.isPlaying()));
		assertEquals(120, (int)on(() -> game.record));
		assertEquals(8, (int)on(() -> loader.option.amount));
		assertFalse(on(() -> loader.option.music));
		// Opacity 8 gives joyAlpha 8 / 10 = 0.8.
		assertEquals(0.8f, on(() -> game.joyAlpha), 0.001f);
	}

	@Test
	public void test2PlayHandsOverToTheGame() throws Exception
	{
		play();
		// After play the input processor is a multiplexer that includes the game.
		assertTrue(on(() -> ((InputMultiplexer)Gdx.input.getInputProcessor()).getProcessors().contains(game, true)));
		assertTrue(on(() -> game.erutStart && !game.off));
		assertFalse(on(() -> loader.intro.isPlaying()));
		// Music is off in the save, so the game music stays silent.
		assertFalse(on(() -> game.m1.isPlaying()));
	}

	@Test
	public void test3RunStopAndBounce() throws Exception
	{
		// No kill waves in the way of the runs and jumps.
		float startX = on(() -> {
			game.timeKill = -1000;
			return game.posX;
		});
		on(() -> game.keyDown(Keys.LEFT));
		waitFor("a run to the left", () -> game.posX < startX - 20);
		on(() -> game.keyUp(Keys.LEFT));
		waitFor("friction to stop the player", () -> game.velX == 0);

		float x = on(() -> {
			// Stage point x 190, y 80 is a right-run button that sets velX to 250 at once.
			Gdx.input.getInputProcessor().touchDown(190, 500 - 80, 0, 0);
			return game.posX;
		});
		assertEquals(250, on(() -> game.velX), 0);
		waitFor("a run to the right", () -> game.posX > x + 20);
		on(() -> Gdx.input.getInputProcessor().touchUp(190, 500 - 80, 0, 0));
		waitFor("friction to stop the player", () -> game.velX == 0);

		on(() -> {
			// Placed at x 790, near the right edge; the test waits for posX to come back to 750 or
			// less.
			game.posX = 790;
			return game.keyDown(Keys.RIGHT);
		});
		waitFor("the wall to push the player back", () -> game.posX <= 750);
		on(() -> game.keyUp(Keys.RIGHT));
		assertEquals(0, on(() -> game.velX), 0);
	}

	@Test
	public void test4JumpAndLand() throws Exception
	{
		on(() -> game.keyDown(Keys.DPAD_CENTER));
		waitFor("the jump", () -> game.posY > 100);
		on(() -> game.keyUp(Keys.DPAD_CENTER));
		// posY 45 is where a grounded player rests.
		waitFor("the landing", () -> game.touchGround && game.posY == 45);

		// Stage point x 700, y 60 is the jump button.
		on(() -> Gdx.input.getInputProcessor().touchDown(700, 500 - 60, 0, 0));
		waitFor("the jump button's jump", () -> game.posY > 100);
		on(() -> Gdx.input.getInputProcessor().touchUp(700, 500 - 60, 0, 0));
		waitFor("the landing", () -> game.touchGround && game.posY == 45);
	}

	@Test
	public void test5PauseAndResume() throws Exception
	{
		// Stage point x 760, y 470 is the pause button; while paused, game.time stands still
		// through the 300 ms sleep.
		touch(760, 470);
		float time = on(() -> game.time);
		Thread.sleep(300);
		assertTrue(on(() -> game.pause && game.time == time));

		// A touch in the middle of the view resumes play.
		touch(400, 300);
		assertFalse(on(() -> game.pause));
		waitFor("play to go on", () -> game.time > time);
	}
}

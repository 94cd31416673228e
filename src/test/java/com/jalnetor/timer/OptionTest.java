/*
 * Checks the settings panel against a save that holds only a record: the defaults stay, the rows
 * change and save the settings, and back returns input to the menu.
 */
package com.jalnetor.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OptionTest extends RunningTest
{
	/** A save as Game.gameover leaves it: a record and no settings. */
	@BeforeClass
	public static void startWithRecordOnly() throws Exception
	{
		Properties saved = new Properties();
		saved.setProperty("mrS", "saved");
		saved.setProperty("mr", "40");
		start(saved);
	}

	@Test
	public void test1RecordOnlyKeepsTheDefaults() throws Exception
	{
		assertEquals(40, (int)on(() -> game.record));
		assertEquals(5, (int)on(() -> loader.option.amount));
		assertTrue(on(() -> loader.option.music));
		assertEquals(0.5f, on(() -> game.joyAlpha), 0);
	}

	@Test
	public void test2PanelChangesAndSavesTheSettings() throws Exception
	{
		Option option = loader.option;
		// A touch near the bottom right of the menu opens the panel and makes it the input
		// processor.
		touch(730, 50);
		assertTrue(on(() -> option.getStage() != null && Gdx.input.getInputProcessor() == option));

		// Stage point x 400, y 310 falls in the music row, y 280 to 340, inside the panel's x 200
		// to 600.
		touch(400, 310);
		assertFalse(on(() -> option.music || loader.intro.isPlaying()));
		assertFalse(saved().getBoolean("music"));
		touch(400, 310);
		assertTrue(on(() -> option.music && loader.intro.isPlaying()));
		assertTrue(saved().getBoolean("music"));

		// y 230 hits the amount row, so amount 5 becomes 5 % 10 + 1 = 6 and joyAlpha 0.6.
		touch(400, 230);
		assertEquals(6, (int)on(() -> option.amount));
		assertEquals(0.6f, on(() -> game.joyAlpha), 0.001f);
		assertEquals(6, saved().getInteger("amount"));
		assertEquals("saved", saved().getString("mrS"));

		// y 140 lies in the back area, y 100 to 180.
		touch(400, 140);
		assertTrue(on(() -> option.getStage() == null && Gdx.input.getInputProcessor() == loader));
	}
}

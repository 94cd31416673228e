/*
 * Checks falling food on a running game: a wave comes on its timer, an item on the player is
 * eaten, a missed one leaves at the ground, and enough food makes landings heavy. Tests run in
 * name order on one shared game, so each starts from the state the last one left.
 */
package com.jalnetor.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EatingTest extends RunningTest
{
	@BeforeClass
	public static void startAndPlay() throws Exception
	{
		start(null);
		play();
	}

	static Eating drop(float x, float y) throws Exception
	{
		// Built and added on the render thread; it uses sheet cell 0 and falls 200 units a second.
		return on(() -> {
			Eating food = new Eating(game);
			food.create(0, x, y);
			food.vel = 200;
			game.st.addActor(food);
			return food;
		});
	}

	@Test
	public void test1WaveFallsAfterTheFirstTimer() throws Exception
	{
		waitFor("a food wave", () -> game.st.getActors().select(a -> a instanceof Eating).iterator().hasNext());
		// No more waves, and none of this one, in the way of the next tests.
		on(() -> {
			game.timeEat = -1000;
			game.timeKill = -1000;
			game.st.getActors().select(a -> a instanceof Eating).forEach(a -> a.remove());
			return null;
		});
	}

	@Test
	public void test2ItemOnThePlayerIsEaten() throws Exception
	{
		Eating food = drop(on(() -> game.posX), on(() -> game.posY + game.fat + 20));
		waitFor("the item to be eaten", () -> food.getStage() == null);
		assertEquals(10, (int)on(() -> game.score));
		assertEquals(1, (int)on(() -> game.eatedNumber));
		// Fat goes from 90 to 95, and fatcenter, set to fat/2, reads 47 once cast to int.
		assertEquals(95, (int)on(() -> game.fat));
		assertEquals(47, (int)on(() -> game.fatcenter));
		assertTrue(on(() -> game.bal));
	}

	@Test
	public void test3MissedItemLeavesAtTheGround() throws Exception
	{
		Eating food = drop(on(() -> game.posX + 300), 200);
		waitFor("the item to leave", () -> food.getStage() == null);
		assertTrue(food.getY() < 40);
		assertEquals(10, (int)on(() -> game.score));
	}

	@Test
	public void test4EnoughFoodMakesLandingsHeavy() throws Exception
	{
		for(int i = 0; i < 8; i++)
			drop(on(() -> game.posX), on(() -> game.posY + game.fat + 20));
		// Eight more items at 5 each take fat from 95 to 135.
		waitFor("the player to grow past 130", () -> game.fat > 130);
		on(() -> game.keyDown(Keys.DPAD_CENTER));
		on(() -> game.keyUp(Keys.DPAD_CENTER));
		waitFor("a heavy landing", () -> game.shakeN == 1 && game.shake);
	}
}

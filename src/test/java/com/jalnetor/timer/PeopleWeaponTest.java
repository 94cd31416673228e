/*
 * Checks people and gunmen on a running game: a heavy landing brings a person out of a door, a
 * squashed person leaves the game going, a bullet ends the game of a grounded player, and a jump
 * lets a bullet pass. Tests run in name order on one shared game.
 */
package com.jalnetor.timer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PeopleWeaponTest extends RunningTest
{
	@BeforeClass
	public static void startAndPlay() throws Exception
	{
		start(null);
		play();
	}

	/** A gunman at the left door, with no food or kill waves in the way (a restart starts them). */
	static Weapon gunman() throws Exception
	{
		return on(() -> {
			game.timeEat = -1000;
			game.timeKill = -1000;
			Weapon gun = new Weapon(game);
			// Left door at x -240, bullet factor 1, scale 1 and a shot every 2 seconds; the player
			// is to the right, so the bullet flies right at 400 units a second.
			gun.create(-240, 1, 1, 2);
			game.st.addActor(gun);
			return gun;
		});
	}

	@Test
	public void test1FirstTriggerBringsAPersonOutOfTheRightDoor() throws Exception
	{
		on(() -> {
			game.timeEat = -1000;
			game.timeKill = -1000;
			// Fat of 140 is past the 130 that the food test reaches before its heavy landing, and
			// shakeN is set one short of shakeTrigger.
			game.fat = 140;
			game.shakeN = game.shakeTrigger - 1;
			return game.keyDown(Keys.DPAD_CENTER);
		});
		on(() -> game.keyUp(Keys.DPAD_CENTER));
		waitFor("a person walking left into the street", () -> game.st.getActors()
			.select(a -> a instanceof People && ((People)a).direction == 0 && a.getX() < 800).iterator().hasNext());
		assertTrue(on(() -> game.shakeL == 1 && game.doorX == 1005));
		on(() -> game.fat = 90);
	}

	@Test
	public void test2PersonTouchingThePlayerIsSquashed() throws Exception
	{
		People person = on(() -> {
			People p = new People(game);
			// Started just right of the player and walking left, direction 0, so it walks into the
			// player.
			p.create(game.posX + game.fat + 20, 0, 1);
			game.st.addActor(p);
			return p;
		});
		waitFor("the person to leave", () -> person.getStage() == null);
		// An x above 0 shows it left by touching the player and not by passing x -240.
		assertTrue(person.getX() > 0);
		assertFalse(on(() -> game.gameover));
	}

	@Test
	public void test3BulletEndsTheGameOfAGroundedPlayer() throws Exception
	{
		Weapon gun = gunman();
		waitFor("the gunman to fire", () -> gun.firing);
		waitFor("the game to end", () -> game.gameover);
		waitFor("the result panel", () -> game.overY == 100);
		touch(400, 250);
		// The restarted run meets the first wave again, at the fifth heavy landing.
		assertTrue(on(() -> !game.gameover && game.shakeL == 0 && game.shakeTrigger == 5));
	}

	@Test
	public void test4JumpDodgesTheBullet() throws Exception
	{
		Weapon gun = gunman();
		// The jump starts once the bullet is within 150 units of the player.
		waitFor("the bullet to come near", () -> gun.firing && gun.bulletX > game.posX - 150);
		on(() -> game.keyDown(Keys.DPAD_CENTER));
		waitFor("the bullet to pass", () -> gun.bulletX > game.posX + game.fat || game.gameover);
		on(() -> game.keyUp(Keys.DPAD_CENTER));
		assertFalse(on(() -> game.gameover));
	}
}

package com.jalnetor.timer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Settings panel opened from the menu: the music switch and the joypad opacity. Like Loader it
 * draws from act() with a batch of its own (Game's noChange, fixed to the 800x500 view), and it is
 * the input processor while shown. Every change is saved at once.
 */
public class Option extends Actor implements InputProcessor
{
	Game game;
	Loader loader;
	/**
	 * screenv is created by screenToStageCoordinates, which turns the y-down touch into y-up stage
	 * units.
	 */
	Vector2 input,screenv;
	/**
	 * amount is the joypad opacity in tenths, from 1 to 10; 5 matches Game's joyAlpha of 0.5.
	 */
	int amount=5;
	boolean music=true;

	public Option(Game game, Loader loader)
	{
		this.game=game;
		this.loader=loader;
	}

	public void create()
	{
		// This must run before the first touchUp, which writes into input.
		input=new Vector2();
	}

	@Override
	public void act(float delta)
	{
		// Drawn every act at fixed view positions, outside the stage's own draw.
		game.noChange.begin();
		game.noChange.draw(game.opt,200,100);
		game.fontm.draw(game.noChange,music?"on":"off",440,320);
		game.fontm.draw(game.noChange,amount+"",440,240);
		game.noChange.end();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	/**
	 * The panel spans x 200 to 600 and y 100 to 400: the music row is at y 280 to 340, the
	 * amount row at y 200 to 260 and the back area at y 100 to 180.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		input.x = screenX;
		input.y = screenY;
		screenv = loader.stage2.screenToStageCoordinates(input);

		// The row bounds are strict, so a touch on an edge such as y 180 or 280 is ignored and
		// nothing is saved.
		if(screenv.x < 200 || screenv.x > 600)
			return false;

		if(screenv.y > 100 && screenv.y < 180) // BACK
		{
			game.bip.play();
			// The panel removes itself and hands input back to the menu. Returning false does not
			// stop other handling.
			remove();
			Gdx.input.setInputProcessor(loader);
			return false;
		}

		if(screenv.y > 280 && screenv.y < 340) // MUSIC
		{
			music = !music;
			if(music)
				loader.intro.play();
			else
				loader.intro.pause();
		}
		else if(screenv.y > 200 && screenv.y < 260) // AMOUNT
		{
			// This cycles 1 to 10: 5 gives 6 and joyAlpha 0.6, and 10 wraps to 1.
			amount = amount % 10 + 1;
			game.joyAlpha = amount / 10f;
		}
		else
			return false;

		game.bip.play();
		// mrS is rewritten with every save; the tests read it back as "saved".
		loader.savefile.putString("mrS", "saved");
		loader.savefile.putBoolean("music", music);
		loader.savefile.putInteger("amount", amount);
		loader.savefile.flush();
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}

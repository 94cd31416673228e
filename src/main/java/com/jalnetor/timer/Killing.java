package com.jalnetor.timer;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A killer that rises from the ground (y = 9) or from mid-air (y = 200) at vel units a second.
 * Touching the player ends the game; it leaves the stage above the view or when the game is over.
 */
public class Killing extends Actor
{
	Game game;
	float vel=200;

	public Killing(Game game)
	{
		this.game=game;
	}

	/**
	 * This replaces the game passed to the constructor, and the bounds take the killer region's
	 * size.
	 */
	public void create(Game game, float x, float y)
	{
		this.game=game;
		setBounds(x, y, game.killerR.getRegionWidth(), game.killerR.getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		batch.draw(game.killerR, getX(), getY(), getWidth(), getHeight());
	}

	@Override
	public void act(float delta)
	{
		// The top of the 800x500 view is y 500. This check comes before the pause check, so a
		// paused game still clears killers.
		if(game.gameover || getY()>500)
		{
			remove();
			return;
		}
		if(game.pause){ return; }

		setY(getY()+vel*delta);

		if(game.touchesPlayer(getX(),getY(),getWidth(),getHeight()))
		{
			game.expl.play();
			game.gameover();
		}
	}
}

package com.jalnetor.timer;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * One falling food item, a 50x50 cell of the food sheet. Eating it adds 10 Kg and makes the player
 * bigger; it leaves the stage once eaten, at the ground, or when the game is over.
 */
public class Eating extends Actor
{
	/**
	 * The item draws the cell at index n of game.eatAll.
	 */
	Game game;
	int n;
	/**
	 * create does not set vel, so callers set it; at 0 the item stays where it is.
	 */
	float vel;

	public Eating(Game game)
	{
		this.game=game;
	}

	public void create(int n, float x, float y)
	{
		this.n=n;
		setBounds(x, y, 50, 50);
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		batch.draw(game.eatAll[n], getX(), getY(), 50, 50);
	}

	@Override
	public void act(float delta)
	{
		// This check comes before the pause check, so items still leave on game over while paused.
		if(game.gameover)
		{
			remove();
			return;
		}
		if(game.pause){ return; }

		setY(getY()-vel*delta);

		if(game.touchesPlayer(getX(),getY(),getWidth(),getHeight()))
		{
			game.eatt.play();
			game.score+=10;
			game.eatedNumber++;
			game.fat+=5;
			// One item from fat 90 gives fat 95 and fatcenter 47.
			game.fatcenter=game.fat/2;
			// The balance panel slides in again from the start.
			game.timeBalance=0;
			game.bal=true;
			remove();
		}
		// The ground is the top of the street at y = 40.
		else if(getY()<40){ remove(); }
	}
}

package com.jalnetor.timer;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A gunman at a house door. Every t seconds he fires a bullet along the street toward the player
 * at 400 units a second times a; b scales the gunman. A bullet that reaches the player ends the
 * game, and a jump lets it pass underneath. He leaves when the game is over.
 */
public class Weapon extends Actor
{
	Game game;
	float a,t,timer,bulletX,bulletVel;
	boolean firing;

	public Weapon(Game game)
	{
		this.game=game;
	}

	public void create(float x, float a, float b, float t)
	{
		this.a=a;
		this.t=t;
		setBounds(x, 40, game.weaponR.getRegionWidth()*b, game.weaponR.getRegionHeight()*b);
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		batch.draw(game.weaponR, getX(), getY(), getWidth(), getHeight());
		// Each gunman draws the shared muzzle effect on Game, wherever it was last placed.
		game.muzzle.draw(batch);
	}

	@Override
	public void act(float delta)
	{
		if(game.gameover)
		{
			// allowCompletion lets the running bullet effect finish instead of cutting it off.
			game.bullet.allowCompletion();
			remove();
			return;
		}
		if(game.pause){ return; }

		// The gun is held at mid height.
		float gunY=getY()+getHeight()/2;

		timer+=delta;
		// This is a strict test, so with t at 2 the first shot comes just after 2 seconds. A new
		// shot restarts the one bullet from the gun.
		if(timer>t)
		{
			timer=0;
			bulletX=getX()+getWidth()/2;
			// The direction is fixed when the bullet is fired; the bullet does not follow the
			// player afterwards.
			if(game.posX>bulletX){ bulletVel=400*a; }
			else { bulletVel=-400*a; }

			game.muzzle.setPosition(bulletX, gunY);
			game.muzzle.start();
			game.fire.play();
			game.bullet.start();
			firing=true;
		}

		if(firing)
		{
			bulletX+=bulletVel*delta;
			game.bullet.setPosition(bulletX, gunY);

			// The bullet is a zero-size point at gun height, so a player lifted above gunY lets it
			// pass.
			if(game.touchesPlayer(bulletX,gunY,0,0))
			{
				firing=false;
				game.bullet.allowCompletion();
				game.hit.play();
				game.gameover();
			}
			// Past the far house the bullet is spent.
			else if(bulletX<-300 || bulletX>1100)
			{
				firing=false;
				game.bullet.allowCompletion();
			}
		}
	}
}

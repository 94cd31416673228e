package com.jalnetor.timer;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A person who comes out of a house door and walks along the street, direction 0 to the left and
 * 1 to the right, at 120 units a second times f. The player squashes it by touching it; it leaves
 * past the far door or when the game is over.
 */
public class People extends Actor
{
	Game game;
	int direction;
	float f;

	public People(Game game)
	{
		this.game=game;
	}

	public void create(float x, int direction, float f)
	{
		this.direction=direction;
		this.f=f;
		// People always walk on the ground at y 40. The 53x74 box is also the drawn frame size.
		setBounds(x, 40, 53, 74);
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		TextureRegion frame=game.peopleA.getKeyFrame(game.time,true);
		// Mirrored like the player when walking right.
		if(direction==0){ batch.draw(frame,getX(),getY(),53,74); }
		else { batch.draw(frame,getX()+53,getY(),-53,74); }
	}

	@Override
	public void act(float delta)
	{
		// -240 and 1000 lie past the doors in the walking direction.
		if(game.gameover || (direction==0 && getX()<-240) || (direction==1 && getX()>1000))
		{
			remove();
			return;
		}
		if(game.pause){ return; }

		// With f at 1 the speed is 120 units a second, so 240 units take 2 seconds.
		if(direction==0){ setX(getX()-120*f*delta); }
		else { setX(getX()+120*f*delta); }

		// Squashing only plays a sound and removes the person; score and game over are left as
		// they are.
		if(game.touchesPlayer(getX(),getY(),getWidth(),getHeight()))
		{
			game.scream1.play();
			remove();
		}
	}
}

/*
 * Runs one level of a libGDX game as a scene2d Actor whose act() both advances and renders the
 * world. Each frame it updates the camera shake, the sliding score panel, particles, animation
 * frames, player physics and the camera, then draws with its own SpriteBatches. Key, touch and
 * gesture callbacks only set velocities and flags such as pressSx, velYUP and pause, which act()
 * reads on the next frame. Timers in act() call updateEat and updateKill, which add Eating and
 * Killing actors to stage st in tiers, and counted heavy landings drive updatePeople, which adds
 * People and Weapon actors. create() must run before the first act() or input event, gameover()
 * stores the record, and reset() restores the start state for a restart.
 */
package com.jalnetor.timer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Random;

/**
 * Implements both InputProcessor and GestureDetector.GestureListener, so one object takes raw keys
 * and touches as well as the taps of the GestureDetector built in create; every callback returns
 * false, so no event is marked as handled.
 */
public class Game extends Actor implements InputProcessor,GestureDetector.GestureListener
{
	
	/**
	 * Owner object, reached only for loader.savefile (record storage in gameover) and
	 * loader.option.music (whether to resume m1).
	 */
	Running running;
	
	/**
	 * Taken from st in create, so it is the same camera st uses; act() sets its position and zoom
	 * each unpaused frame.
	 */
	OrthographicCamera camera;
	/**
	 * batch draws the world and takes camera.combined every frame, while joypad and noChange are
	 * given camera.combined only once, in create.
	 */
	Batch batch,joypad,batchEat,noChange;
	
	/**
	 * m picks spawn x positions and item types, sh spaces out the shake triggers, and eruzioneN
	 * picks the eruption rock's frame and x.
	 */
	Random m,sh,eruzioneN;
	
	Texture trig,arrow,arrowp,jx,jxp,house,eatT,player,jump,door,people,peopleStand,trophy1,trophy2,trophy3,trophy4,optionT,killer;
	Texture mont,background,ground2,ground,cap,pasB,opt,play,ray,main,ps,pss,balance,ghost,foot,gameov,christmas,platform,weapon;
	
	/**
	 * wind and es are started in create, and erut, wave and ice on a touch restart; each is
	 * updated in act() and drawn by drawMe or drawover.
	 */
	ParticleEffect cloudsx,cloudx,wave,wave2,erut,es,ice,wind,impro,muzzle,bullet,cento;
	
	Sound monster,fire,earth,scream1,hit,bip,jmp,swif,big,eatt,expl,psS,doors,explosion;
	
	BitmapFont font,fontm,fontc;
	
	Music m1,game;
	Stage st,st2;
	
	/**
	 * Each animation shows a frame for 0.08 s and is looped by getKeyFrame(time, true).
	 */
	Animation<TextureRegion> run,ghostA,doorA,peopleA,jumpA;
	
	/**
	 * The current* regions are chosen in act() and drawn by drawMe or drawover; create gives each
	 * a middle frame so the first draw has a region.
	 */
	TextureRegion eatR,weaponR,killerR,eruzione,currentDoor,currentPeople,currentGhost,currentJump,currentRun;
	TextureRegion[] eatAll,doorR,peopleR,ghostR,jumpR,pullengoR;
	
	/**
	 * posX and posY are the bottom-left of the player's fat by fat square, and posY 45 is ground
	 * level. overY is the game-over panel's height, rising from -300 to 100. h swings between -0.2
	 * and 0.2 during a shake and moves the camera by h*20. The camera eases toward zoomIn while
	 * airborne and toward limitZoom on the ground.
	 */
	float time=0,overY=-300,xCam=0,zoom=1,posY=45,posX=350,velX=0,velY=0,rotation=0,timeBalance=0,balanceX=-300,erutY=200,erutX=390,timeEat=5,timeKill=0,h=0,zoomIn=0.9f,limitZoom=1,bufferChanger=0;
	/**
	 * gravity starts at 3000 and drops while the jump is held, down to 1200; joyAlpha is the
	 * joypad's opacity.
	 */
	float gravity=3000,timePause=0,doorTimer=0,joyAlpha=0.5f;
	
	/**
	 * fat is the player's side length, used for drawing and for touchesPlayer, and fatcenter is
	 * half of it, the rotation origin. shakeTrigger is the heavy-landing count at which the next
	 * spawn event fires, and rept is the number of swings in one shake.
	 */
	int fat=90,fatcenter=45,score=0,eventTimer=0,repetition=0,doorX=1500,record=0,direction=0,eatedNumber=0,shakeTrigger=5,rept=8;
	/**
	 * cordsSxL and cordsDxL bound the player's x and the range of random spawn x; gear is the
	 * current swing direction of the shake.
	 */
	int shakeL=0,shakeN=0,changer=0,gear=0,cordsSxL=0,cordsDxL=800,o,r;
	
	/**
	 * off hides the joypad and HUD; eatOk and killOk are raised by timers and consumed in the same
	 * frame.
	 */
	boolean pressDx=false,pressSx=false,pressJx=false,off=true,friction=false,eatOk=false,killOk=false,erutStart=false,shake=false,doorIs=false;
	/**
	 * pauseButt marks a pause from the on-screen button, rePause asks for an automatic resume
	 * after 1 s, and velYUP is true while the jump input is held.
	 */
	boolean bal=false,pauseButt=false,rePause=false,gameover=false,pause=false,touchGround=true,velYUP=false;
	
	/**
	 * input holds raw screen coordinates, and screenv holds them converted into st2's stage space.
	 */
	Vector2 screenv,input;
	InputProcessor gestureDetector;
	
	/**
	 * Only stores the owner; every other resource is built in create, which must run before this
	 * actor acts.
	 */
	public Game(Running running)
	{
		this.running=running;
	}

	/**
	 * Draws one playing frame in three batch passes: the world through the camera, then the
	 * joypad, then the HUD. Inside the world pass, later draws cover earlier ones: background,
	 * volcano, ground, decorations, houses, door, effects, player, and finally cento and bullet.
	 * act() calls this directly rather than relying on the stage's draw pass.
	 */
	public void drawMe() 
	{		
		batch.begin();
		// Set every frame because act() moves and zooms the camera between frames.
		batch.setProjectionMatrix(camera.combined);
		
			batch.draw(background, -1000, 0,3000,3000);
			batch.draw(mont, 150,0);
			
				// The cap covers the crater until erutStart; after that the ray and the flying
				// rock are drawn instead.
				if(!erutStart)
				{
					batch.draw(cap, 340, 225);
				}
				
				if(erutStart){
				
					batch.draw(ray, 380, 236,34,500);
					
					// The rock is drawn at 20x20 around its centre (10,10), and its rotation in
					// degrees is erutY itself, so it turns one degree per unit it climbs.
					batch.draw(eruzione,erutX,erutY ,10,10,20,20,1,1,erutY);
				
				}
			
			batch.draw(ground, -1000, 0);
			batch.draw(ground, -500, 0);
			batch.draw(ground, 0, 0);
			batch.draw(ground, 500, 0);
			batch.draw(ground, 1000, 0);
			
			// A negative height draws ground2 downward from y=0, filling the area below the ground
			// strip; the five tiles, 500 apart, span -1000 to 1500.
			batch.draw(ground2, -1000, 0,500,-500);
			batch.draw(ground2, -500, 0,500,-500);
			batch.draw(ground2, 0, 0,500,-500);
			batch.draw(ground2, 500, 0,500,-500);
			batch.draw(ground2, 1000, 0,500,-500);
			
			batch.draw(christmas, -500, 35);
			batch.draw(christmas, 0, 35);
			batch.draw(christmas, 500, 35);
			batch.draw(christmas, 1000, 35);
				
			batch.draw(main, -505, 30,519,499);
			batch.draw(house, 800, 30,360,260);
			batch.draw(house, -750, 30,360,260);
			batch.draw(house, -1100, 30,360,260);
			if(doorIs){ batch.draw(currentDoor,doorX,40,69,96);}
			
			cloudsx.draw(batch);
			cloudx.draw(batch);
			
			wind.draw(batch);
			
			wave.draw(batch);
			wave2.draw(batch);
			erut.draw(batch);
			
			es.draw(batch);
			
			ice.draw(batch);
			
			// On the ground, direction 1 draws at posX+fat with width -fat, which mirrors the
			// sprite within the same footprint. In the air, the jump frame is rotated about its
			// centre (fatcenter) by rotation.
			if(touchGround)
			{
				if(direction==0){ batch.draw(currentRun,posX,posY-5,fat,fat); }
				else
				{
					batch.draw(currentRun,posX+fat,posY-5,-fat,fat);
				}
			}
			else
			{
				batch.draw(currentJump,posX,posY-5,fatcenter,fatcenter,fat,fat,1,1,rotation);
			}
			
			cento.draw(batch);
			bullet.draw(batch);
			
		batch.end();
		

		joypad.begin();
		// The left arrow is the right-arrow texture drawn at x=120 with width -100, so it is
		// mirrored over 20..120. This matches the touch zones 20..120 and 140..240, and the
		// pressed textures are drawn on top while a button is held.
		if(!off)
		{
			joypad.setColor(1,1,1,joyAlpha);
			joypad.draw(arrow,140,30,100,100);
			joypad.draw(arrow,120,30,-100,100);
			joypad.draw(jx,670,30);
			if(pressDx){ joypad.draw(arrowp,140,30,100,100); }
			if(pressSx){ joypad.draw(arrowp,120,30,-100,100); }
			if(pressJx)
				{ joypad.draw(jxp,670,30); }
		}
		joypad.end();
		
		
			noChange.begin();
			if(!off)
			{
				noChange.draw(balance,balanceX,350);
				
				// Three-digit scores start 10 units further left, so the text stays on the balance
				// panel.
				if(score<100){ font.draw(noChange,score+" Kg",balanceX+105,410);}
				else
				{ font.draw(noChange,score+" Kg",balanceX+95,410); }
		
				noChange.draw(pasB,730,440);
				
				// Full-screen pause overlay, shown until the next touchUp clears pauseButt.
				if(pauseButt)
				{
					noChange.draw(ps,-50,-50,900,600);
					noChange.draw(pss,300,200,200,134);
				}
				
			}
			noChange.end();
	}
	
	/**
	 * Draws the game-over frame with the same world and HUD passes as drawMe, but with the ghost
	 * in place of the player and no jump pose. It also draws the game-over panel at height overY
	 * with the score, the record and a trophy.
	 */
	public void drawover()
	{
		batch.begin();
		batch.setProjectionMatrix(camera.combined);
		
			
			batch.draw(background, -1000, 0,3000,3000);
			
			batch.draw(mont, 150,0);
			
			if(!erutStart)
			{
				batch.draw(cap, 340, 225);
			}
		
			if(erutStart){	
			
				batch.draw(ray, 380, 236,34,500);
				
				batch.draw(eruzione,erutX,erutY ,10,10,20,20,1,1,erutY);
			
			}
		
		
			batch.draw(ground, -1000, 0);
			batch.draw(ground, -500, 0);
			batch.draw(ground, 0, 0);
			batch.draw(ground, 500, 0);
			batch.draw(ground, 1000, 0);
			
			batch.draw(ground2, -1000, 0,500,-500);
			batch.draw(ground2, -500, 0,500,-500);
			batch.draw(ground2, 0, 0,500,-500);
			batch.draw(ground2, 500, 0,500,-500);
			batch.draw(ground2, 1000, 0,500,-500);
			
			batch.draw(christmas, -500, 35);
			batch.draw(christmas, 0, 35);
			batch.draw(christmas, 500, 35);
			batch.draw(christmas, 1000, 35);
			
			batch.draw(main, -505, 30,519,499);
			batch.draw(house, 800, 30,360,260);
			batch.draw(house, -750, 30,360,260);
			batch.draw(house, -1100, 30,360,260);
			if(doorIs){ batch.draw(currentDoor,doorX,40,69,96);}
			
			cloudsx.draw(batch);
			cloudx.draw(batch);
			
			wind.draw(batch);
			
			wave.draw(batch);
			wave2.draw(batch);
			erut.draw(batch);
			
			es.draw(batch);
			
			// The ghost is mirrored for direction 1 in the same way as the running player.
			if(direction==0){ batch.draw(currentGhost,posX,posY-5,fat,fat); }
			else
			{
				batch.draw(currentGhost,posX+fat,posY-5,-fat,fat);
			
			}
			
			cento.draw(batch);
			ice.draw(batch);
			bullet.draw(batch);
			
		batch.end();
		

		joypad.begin();
		if(!off)
		{
			joypad.setColor(1,1,1,joyAlpha);
			joypad.draw(arrow,140,30,100,100);
			joypad.draw(arrow,120,30,-100,100);
			joypad.draw(jx,670,30);
			if(pressDx){ joypad.draw(arrowp,140,30,100,100); }
			if(pressSx){ joypad.draw(arrowp,120,30,-100,100); }
			if(pressJx)
				{ joypad.draw(jxp,670,30); }
		}
		joypad.end();
		
		
			noChange.begin();
			if(!off)
			{
				noChange.draw(balance,balanceX,350);
				
				font.draw(noChange,score+" Kg",balanceX+100,410);
		
				noChange.draw(pasB,730,440);
				
				if(pauseButt)
				{
					noChange.draw(ps,-50,-50,900,600);
					noChange.draw(pss,300,200,200,134);
				}
				
				noChange.draw(gameov,150,overY);
				
				// Scores over 100 are shifted 10 units left to fit the extra digit.
				if(score>100){ font.draw(noChange,score+" Kg",340,250+overY);}
				else
				{ font.draw(noChange,score+" Kg",350,250+overY);}
				
				// The record's x moves left as its digit count grows (390, 375, 360); a record of
				// 9000 or more is not drawn.
				if(record<10){
				font.draw(noChange,record+"",390,50+overY);  }
				else if(record<100) {
				font.draw(noChange,record+"",375,50+overY); }
				else if(record<9000){
				font.draw(noChange,record+"",360,50+overY);	 }			
				
				// Trophy by score: below 50 trophy1, 50–149 trophy2, 150–249 trophy3, 250–299
				// trophy4, and none from 300 up.
				if(score<50){
					noChange.draw(trophy1,260,overY+212);
				}
				else if(score<150){
					noChange.draw(trophy2,260,overY+212);
				}
				
				else if(score<250){
					noChange.draw(trophy3,260,overY+212);
				}
				else if(score<300){
					noChange.draw(trophy4,260,overY+212);
				}
				
				
			}
			noChange.end();
	}
	
	/**
	 * Builds every font, batch, texture, region, animation, effect and sound that act() and the
	 * input callbacks use, so it must run before either. st receives spawned actors and supplies
	 * the camera, and st2 is used only to convert touch coordinates.
	 */
	public void create(Stage st,Stage st2)
	{
		this.st=st;
		this.st2=st2;			
			
			font=new BitmapFont(Gdx.files.internal("pokemon.fnt"),Gdx.files.internal("pokemon.png"),false,true);
			font.setColor(0,0,0,0.7f);
			font.getData().setScale(0.7f);
			
			fontm=new BitmapFont(Gdx.files.internal("pokemon.fnt"),Gdx.files.internal("pokemon.png"),false,true);
			fontm.setColor(0,0,0,0.7f);
			fontm.getData().setScale(0.6f);
			
			fontc=new BitmapFont(Gdx.files.internal("pokemon.fnt"),Gdx.files.internal("pokemon.png"),false,true);
			fontc.setColor(1,1,1,0.7f);
			fontc.getData().setScale(0.3f);
	
		screenv=new Vector2();
		
		// This is the camera of st, so act() moving it also moves the view of the actors spawned
		// into st.
		camera=(OrthographicCamera)st.getCamera();
		
		// Wraps this object as its listener; tap() is reached only through this detector.
		gestureDetector=new GestureDetector(this);
		
		batch=new SpriteBatch();
		joypad=new SpriteBatch();
		batchEat=new SpriteBatch();
		noChange=new SpriteBatch();
		
		// The HUD batches get the camera's matrix only here, while batch takes it anew each frame
		// in drawMe and drawover.
		joypad.setProjectionMatrix(camera.combined);
		noChange.setProjectionMatrix(camera.combined);
		
			opt=new Texture(Gdx.files.internal("menu/opt.png"),false);
			pss=new Texture(Gdx.files.internal("menu/pss.png"),false);
			ps=new Texture(Gdx.files.internal("menu/pause.png"),false);
			balance=new Texture(Gdx.files.internal("menu/balance.png"),false);
			ghost=new Texture(Gdx.files.internal("menu/ghost.png"),false);
			
			foot=new Texture(Gdx.files.internal("menu/foot.png"),false);
			trig=new Texture(Gdx.files.internal("menu/trig.png"),false);
			door=new Texture(Gdx.files.internal("menu/door.png"),false);
			
			mont=new Texture(Gdx.files.internal("menu/mont.png"),false);
			main=new Texture(Gdx.files.internal("menu/main.png"),false);
			house=new Texture(Gdx.files.internal("menu/house.png"),false);
			
			trophy1=new Texture(Gdx.files.internal("menu/trophy1.png"),false);
			trophy2=new Texture(Gdx.files.internal("menu/trophy2.png"),false);
			trophy3=new Texture(Gdx.files.internal("menu/trophy3.png"),false);
			trophy4=new Texture(Gdx.files.internal("menu/trophy4.png"),false);
			
			play=new Texture(Gdx.files.internal("menu/play.png"),false);
			jx=new Texture(Gdx.files.internal("menu/jx.png"),false);
			jxp=new Texture(Gdx.files.internal("menu/jxp.png"),false);
			arrow=new Texture(Gdx.files.internal("menu/dx.png"),false);
			arrowp=new Texture(Gdx.files.internal("menu/dxp.png"),false);
			ground=new Texture(Gdx.files.internal("menu/ground.png"),false);
			background=new Texture(Gdx.files.internal("menu/background.png"),false);
			
			platform=new Texture(Gdx.files.internal("menu/platform.png"),false);
			
			christmas=new Texture(Gdx.files.internal("menu/christmas.png"),false);
			
			weapon=new Texture(Gdx.files.internal("menu/weapon.png"),false);
			weaponR=new TextureRegion(weapon);
		
			people=new Texture(Gdx.files.internal("menu/peopleR.png"),false);
			peopleStand=new Texture(Gdx.files.internal("menu/people.png"),false);
			ground2=new Texture(Gdx.files.internal("menu/ground2.png"),false);
			
			ray=new Texture(Gdx.files.internal("menu/ray.png"),false);
			player=new Texture(Gdx.files.internal("menu/player.png"),false);
			pasB=new Texture(Gdx.files.internal("menu/pauseButt.png"),false);
			optionT=new Texture(Gdx.files.internal("menu/option.png"),false);
			killer=new Texture(Gdx.files.internal("menu/kill.png"),false);
			jump=new Texture(Gdx.files.internal("menu/playerjump.png"),false);
			gameov=new Texture(Gdx.files.internal("menu/gameov.png"),false);
			
			cap=new Texture(Gdx.files.internal("menu/cap.png"),false);
			
			eatT=new Texture(Gdx.files.internal("menu/eat.png"),false);
			eatR=new TextureRegion(eatT);
		
			

		// The eat sheet holds 13 frames of 50x50: nine across the first row (x 0 to 400) and four
		// on the second row.
		eatAll=new TextureRegion[13];

		eatAll[0]=new TextureRegion(eatT,0,0,50,50);
		eatAll[1]=new TextureRegion(eatT,50,0,50,50);
		eatAll[2]=new TextureRegion(eatT,100,0,50,50);
		eatAll[3]=new TextureRegion(eatT,150,0,50,50);
		eatAll[4]=new TextureRegion(eatT,200,0,50,50);
		eatAll[5]=new TextureRegion(eatT,250,0,50,50);
		eatAll[6]=new TextureRegion(eatT,300,0,50,50);
		eatAll[7]=new TextureRegion(eatT,350,0,50,50);
		eatAll[8]=new TextureRegion(eatT,400,0,50,50);
		eatAll[9]=new TextureRegion(eatT,0,50,50,50);
		eatAll[10]=new TextureRegion(eatT,50,50,50,50);
		eatAll[11]=new TextureRegion(eatT,100,50,50,50);
		eatAll[12]=new TextureRegion(eatT,150,50,50,50);
		
		killerR=new TextureRegion(killer);
		
		doorR=new TextureRegion[3];
		doorR[0]=new TextureRegion(door,0,0,53,74);
		doorR[1]=new TextureRegion(door,53,0,53,74);
		doorR[2]=new TextureRegion(door,106,0,53,74);
		
		doorA=new Animation<TextureRegion>(0.08f,doorR);
		
		peopleR=new TextureRegion[4];
		peopleR[0]=new TextureRegion(people,0,0,53,74);
		peopleR[1]=new TextureRegion(people,53,0,53,74);
		peopleR[2]=new TextureRegion(people,106,0,53,74);
		peopleR[3]=new TextureRegion(people,159,0,53,74);
		
		peopleA=new Animation<TextureRegion>(0.08f,peopleR);
		
		// Each player, ghost and jump sheet holds three 165x164 frames side by side; at 0.08 s a
		// frame, each loop lasts 0.24 s.
		pullengoR=new TextureRegion[3];
		pullengoR[0]=new TextureRegion(player,0,0,165,164);
		pullengoR[1]=new TextureRegion(player,165,0,165,164);		
		pullengoR[2]=new TextureRegion(player,330,0,165,164);
		
		run=new Animation<TextureRegion>(0.08f,pullengoR);
		
		ghostR=new TextureRegion[3];
		ghostR[0]=new TextureRegion(ghost,0,0,165,164);
		ghostR[1]=new TextureRegion(ghost,165,0,165,164);		
		ghostR[2]=new TextureRegion(ghost,330,0,165,164);
		
		ghostA=new Animation<TextureRegion>(0.08f,ghostR);
		
		jumpR=new TextureRegion[3];
		jumpR[0]=new TextureRegion(jump,0,0,165,164);
		jumpR[1]=new TextureRegion(jump,165,0,165,164);		
		jumpR[2]=new TextureRegion(jump,330,0,165,164);
		
		jumpA=new Animation<TextureRegion>(0.08f,jumpR);
		
		// Middle frames are used until act() chooses animated ones.
		currentJump=pullengoR[1];
		currentRun=pullengoR[1];
		
		currentDoor=doorR[1];
		currentPeople=peopleR[1];
		
		eruzione=eatAll[1];
		currentGhost=ghostR[1];
		
	
		cloudx=new ParticleEffect();
		cloudx.load(Gdx.files.internal("particle/clouddx.p"), Gdx.files.internal("particle"));
		
		cloudsx=new ParticleEffect();
		cloudsx.load(Gdx.files.internal("particle/cloudsx.p"), Gdx.files.internal("particle"));
		
		wind=new ParticleEffect();
		wind.load(Gdx.files.internal("particle/wind.p"), Gdx.files.internal("particle"));
		// Only wind gets a fixed position and a start here; cloudsx and cloudx follow posX in
		// act().
		wind.setPosition(500, 460);
		wind.start();
		
		
		impro=new ParticleEffect();
		impro.load(Gdx.files.internal("particle/impro.p"), Gdx.files.internal("particle"));
		
		wave=new ParticleEffect();
		wave.load(Gdx.files.internal("particle/wave.p"), Gdx.files.internal("particle"));
		
		wave2=new ParticleEffect();
		wave2.load(Gdx.files.internal("particle/wave2.p"), Gdx.files.internal("particle"));
		
		erut=new ParticleEffect();
		erut.load(Gdx.files.internal("particle/erut.p"), Gdx.files.internal("particle"));
		erut.setPosition(400, 310);
		
		
		es=new ParticleEffect();
		es.load(Gdx.files.internal("particle/es.p"), Gdx.files.internal("particle"));
		es.setPosition(399, 251);
		
		ice=new ParticleEffect();
		ice.load(Gdx.files.internal("particle/ice.p"), Gdx.files.internal("particle"));
		ice.setPosition(399, 251);
		
		cento=new ParticleEffect();
		cento.load(Gdx.files.internal("particle/cento.p"), Gdx.files.internal("particle"));
		
		muzzle=new ParticleEffect();
		muzzle.load(Gdx.files.internal("particle/muzzle.p"), Gdx.files.internal("particle"));
		
		bullet=new ParticleEffect();
		bullet.load(Gdx.files.internal("particle/bullet.p"), Gdx.files.internal("particle"));
			
			
			// Loops until gameover() stops it, and restarts only when option.music allows.
			m1=Gdx.audio.newMusic(Gdx.files.internal("sound/m1.ogg"));
			m1.setLooping(true);
			
			
			monster=Gdx.audio.newSound(Gdx.files.internal("sound/monster.ogg"));
			fire=Gdx.audio.newSound(Gdx.files.internal("sound/fire.ogg"));
			earth=Gdx.audio.newSound(Gdx.files.internal("sound/earth.ogg"));
			
			
			doors=Gdx.audio.newSound(Gdx.files.internal("sound/door.ogg"));
			scream1=Gdx.audio.newSound(Gdx.files.internal("sound/scream.ogg"));
			
			hit=Gdx.audio.newSound(Gdx.files.internal("sound/hit.ogg"));
			
			bip=Gdx.audio.newSound(Gdx.files.internal("sound/bip.ogg"));
			psS=Gdx.audio.newSound(Gdx.files.internal("sound/ps.ogg"));
			jmp=Gdx.audio.newSound(Gdx.files.internal("sound/jmp.ogg"));
			swif=Gdx.audio.newSound(Gdx.files.internal("sound/swif.ogg"));
			
			eatt=Gdx.audio.newSound(Gdx.files.internal("sound/eat2.ogg"));
			
			big=Gdx.audio.newSound(Gdx.files.internal("sound/big2.ogg"));
			
			expl=Gdx.audio.newSound(Gdx.files.internal("sound/expl.ogg"));

			explosion=Gdx.audio.newSound(Gdx.files.internal("sound/explosion.ogg"));

		input=new Vector2();
		screenv=new Vector2();
		
		m=new Random();
		sh=new Random();
		eruzioneN=new Random();
		// Stored in the shared field n, which the spawn methods overwrite.
		n=m.nextInt(10);
		
		es.start();
		
	}
	
	/**
	 * Runs one frame. First the shake and the score panel slide, which keep running while paused.
	 * Then it draws the playing or game-over view and resumes from an auto-pause. Unless paused,
	 * it then advances spawn timers, animations, effects, movement, wall bounces, friction,
	 * gravity and landing, and finally the camera. Drawing happens before the update, so each
	 * frame shows the state the previous act() left.
	 */
	public void act(float delta)
	{				
		
		
		// Fires once per trigger value, because updatePeople raises shakeTrigger by 7 to 11;
		// without that raise this would fire on every frame.
		if(shakeN==shakeTrigger)
		{
			shakeL++;
			updatePeople(shakeN);
		}
		
		if(shake)
		{
			// h moves at 10 per second. Going from 0 to 0.2 takes 0.02 s and each full swing from
			// 0.2 to -0.2 takes 0.04 s, and every swing that reaches an end counts one repetition.
			// With rept 8 the shake lasts about 0.3 s before h returns to 0.
			if(repetition<rept)
			{
				if(gear==0)
					{					
						if(h<0.2f)
								  { h+=10*delta; }
						else
								  { h=0.2f; gear=1; repetition++; }
					}
				if(gear==1)
				{
					if(h>-0.2)
									{ h-=10*delta;}
					else
									{ h=-0.2f; gear=0; repetition++;}
				}
			}
			else{
				h=0;
				shake=false;
				repetition=0;
			}
		}
		
		
		// While bal is set, the panel slides from -300 to 70 at 850 per second (about 0.44 s) and
		// stays there until timeBalance reaches 1. It then slides back to -300, and bal and
		// timeBalance are cleared.
		if(bal)
		{
			timeBalance+=delta;
			
			if(timeBalance<1)
			{
				if(balanceX<70)
				  { balanceX+=850*delta; }
				else
				  { balanceX=70; }
			}
			else{
				if(balanceX>-300)
					{ balanceX-=850*delta; }
				else
					{ balanceX=-300; timeBalance=0; bal=false; }
			}
		}
		
		if(!gameover)
		{
			drawMe();
		}
		else{
			
			drawover();
			currentGhost=ghostA.getKeyFrame(time,true);
			
			// The panel rises at 900 per second and is clamped to exactly 100, which touchDown
			// compares against to allow a restart.
			if(overY<100){ overY+=900*delta; }
			else{ overY=100; }
		}
		
		// Updated outside the pause check, so this effect keeps moving while paused.
		wave2.update(delta);
		
			// An auto-pause (rePause) ends after 1 s; a pause without rePause lasts until an input
			// callback clears it.
			if(pause && rePause)
			{
				if(timePause<1)
				{ timePause+=delta; }
				else
				{ timePause=0; rePause=false; pause=false;} 
			}
		
			if(!pause)
			{
				// The rock climbs 400 per second. Once past 1000, it restarts at 290 with a random
				// frame from eatAll[0..5] and an x of nextInt(7)*10+360, one of 360, 370 and so on
				// up to 420.
				if(erutY<1000){ erutY+=400*delta; }
				else{ eruzione=eatAll[eruzioneN.nextInt(6)]; erutY=290; erutX=eruzioneN.nextInt(7) * 10+360;}
				
				// The door animates for 0.1 s after updatePeople sets doorIs.
				if(doorIs)
					{ 
						currentDoor=doorA.getKeyFrame(time,true);
				
						if(doorTimer<0.1f){ doorTimer+=delta; }
						else
						{ doorIs=false; doorTimer=0; }
					}
				
				// Holding the jump lowers gravity by 8000 per second down to about 1200, so a
				// longer hold gives a higher jump; landing restores 3000.
				if(velYUP && gravity>1200){ gravity-=8000*delta; }
				
					// Kill waves come every 3 s, and each one advances eventTimer, which
					// updateKill uses to choose the tier.
					timeKill+=delta;
				if(timeKill>3)
				{ 
					killOk=true;
				}
				
					// timeEat starts at 5 after reset, so the first eat wave comes about 1 s in
					// and later ones about every 6 s.
					timeEat+=delta;
				if(timeEat>6)
				{ 
					eatOk=true;
				}
			
				if(eatOk)
					{ updateEat(); eatOk=false; timeEat=0; }

			
				if(killOk)
					{ updateKill(); killOk=false; timeKill=0; eventTimer++; }
					
				// Wraps at 360 to keep the animation clock small; the looped key frames continue
				// across the wrap.
				time+=delta;
				if(time>360){ time=0; }
				
				currentJump=jumpA.getKeyFrame(time,true);
			
					// Standing still shows the middle running frame rather than an animated one.
					if(velX!=0)
					{ currentRun=run.getKeyFrame(time,true); }
					else
					{ currentRun=pullengoR[1]; }
				
				cloudsx.update(delta);
				cento.update(delta);
				muzzle.update(delta);
				bullet.update(delta);
				cloudx.update(delta);
				erut.update(delta);
				cloudsx.setPosition(posX, 50);
				cloudx.setPosition(posX+50, 50);
				wind.update(delta);
				es.update(delta);
				ice.update(delta);
				wave.update(delta);
				
				// Position is frozen after game over, though effects and timers keep updating.
				if(!gameover)
				{
					posY+=velY*delta;
					posX+=velX*delta;
				}
			
				// A wall hit puts the player back inside, at 10 units from the left bound or 50
				// from the right, reverses velX and turns on friction.
				if(posX < cordsSxL)
				{
					posX=cordsSxL+10;
					velX=-velX;
					hit.play();
					
					friction=true;
				}
				
				if(posX > cordsDxL)
				{
					posX=cordsDxL-50;
					velX=-velX;
					hit.play();
					
					friction=true;
				}
				
				// rotation drifts toward +15 or -15 degrees at 25 per second according to
				// direction; it is seen only in the airborne pose.
				if(direction==0 && rotation<15){ rotation+=25*delta; }
				if(direction==1 && rotation>-15){ rotation-=25*delta; }
				
				// Friction reduces velX by 1000 per second only when velX points the way the
				// player faces (left for direction 0, right for direction 1). Otherwise velX is
				// set to 0 at once. For example, -250 facing left reaches 0 in 0.25 s.
				if(friction)
				{
					if(velX!=0)
					{
						if(direction==0)
						{
							if(velX<0)
							{ velX+=1000*delta;}
							else
							{ velX=0; }
						}
			
						if(direction==1)
						{
							if(velX>0)
							{ velX-=1000*delta;}
							else
							{ velX=0; }
						}
					}
				}
				
				// In the air the camera eases in toward zoomIn at 1/6 per second; on the ground it
				// eases back out at 1 per second.
				if(!touchGround)
				{
					
							if(zoom>zoomIn){ zoom-=delta/6; }
							else{ zoom=zoomIn; }
							
							
					// velY is reduced only while above -750, which caps the falling speed.
					if(velY>-750){ velY-=gravity*delta; }
					
					if(!(posY>45))
					{
						posY=45;
						velY=0;
						// Only a landing with fat above 130 shakes the camera and counts toward
						// shakeN, which drives updatePeople.
						if(fat>130)
						{
							earth.play();
							shake=true;
							shakeN++;
						}
						
						gravity=3000;
						rotation=0;
					
						cloudsx.start();
						cloudx.start();
						
						hit.play();
						
					touchGround=true;
					}
					
				}
				
				if(touchGround)
				{
					if(zoom<limitZoom){ zoom+=delta; }
					else{ zoom=limitZoom; }
				}
				
					// The camera sits at (400, 250), offset vertically by the shake.
					camera.position.set(400+xCam, 250+(h*20),0);
					camera.zoom=zoom;
					camera.update();
			
		}
		
	}
	
	
	/**
	 * Called each time shakeN reaches shakeTrigger, after shakeL has been incremented. It
	 * schedules the next trigger and spawns the wave for stage shakeL. Stages 1–4 release People,
	 * stages 5 and 6 and 10–20 a single Weapon from alternating sides, and 7–9 a Weapon with
	 * groups of People. Past 20 nothing spawns, but the trigger still advances.
	 */
	public void updatePeople(int shakeN)
	{
		// With shakeTrigger starting at 5, the next stage fires after another 7 to 11 heavy
		// landings, for example at 5+9=14.
		shakeTrigger+=(7+sh.nextInt(5));
		
		if(shakeL==1)
		{
			// doorX is set 5 units beside the spawn x (1005 beside 1000, -245 beside -240), and
			// doorIs shows the door animation for 0.1 s.
			doorX=1005;
			People pl1=new People(this); pl1.create(1000, 0,1); st.addActor(pl1);
			doorIs=true;
			
			doors.play();
		}
		
		if(shakeL==2)
		{
			doorX=-245;
			People pl2=new People(this); pl2.create(-240, 1,1); st.addActor(pl2);
			doorIs=true;
			
			doors.play();
		}
		
		if(shakeL==3)
		{
			doorX=-245;
			People pl1=new People(this); pl1.create(-240, 1,1); st.addActor(pl1);
			People pl2=new People(this); pl2.create(-240, 1,1.5f); st.addActor(pl2);
			People pl3=new People(this); pl3.create(-240, 1,1.7f); st.addActor(pl3);
			doorIs=true;
			
			doors.play();
		}
		
			if(shakeL==4)
			{
				doorX=1005;
				People pl1=new People(this); pl1.create(1000, 0,1); st.addActor(pl1);
				People pl2=new People(this); pl2.create(1000, 0,1.8f); st.addActor(pl2);
				People pl3=new People(this); pl3.create(1000, 0,2.1f); st.addActor(pl3);
				doorIs=true;
				
				doors.play();
			}
						
			if(shakeL==5)
			{
				doorX=-245;
				Weapon w1=new Weapon(this); w1.create(-240, 1,1,4); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
			
			if(shakeL==6)
			{
				doorX=1005;
				Weapon w1=new Weapon(this); w1.create(1000, 1,1,3); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
			
			if(shakeL==7)
			{
				doorX=-245;
				
				Weapon w1=new Weapon(this); w1.create(-240, 1,1,2); st.addActor(w1);
				People pl1=new People(this); pl1.create(1000, 0,1); st.addActor(pl1);
				People pl2=new People(this); pl2.create(1000, 0,1.8f); st.addActor(pl2);
				
				doorIs=true;
				
				doors.play();
			}

			if(shakeL==8)
			{
				doorX=1005;
				
				Weapon w1=new Weapon(this); w1.create(1000, 1,1,2); st.addActor(w1);
				People pl1=new People(this); pl1.create(1000, 0,1); st.addActor(pl1);
				People pl2=new People(this); pl2.create(1000, 0,1.8f); st.addActor(pl2);
				People pl3=new People(this); pl3.create(1000, 0,2.1f); st.addActor(pl3);

				doorIs=true;
				
				doors.play();
			}
		
			if(shakeL==9)
			{
				doorX=1005;
				
				Weapon w1=new Weapon(this); w1.create(1000, 1,1,2); st.addActor(w1);
				People pl1=new People(this); pl1.create(1000, 0,1); st.addActor(pl1);
				People pl2=new People(this); pl2.create(1000, 0,1.8f); st.addActor(pl2);
				People pl3=new People(this); pl3.create(1000, 0,2.1f); st.addActor(pl3);

				People pl1b=new People(this); pl1b.create(1000, 0,2.5f); st.addActor(pl1b);
				People pl2b=new People(this); pl2b.create(1000, 0,2.4f); st.addActor(pl2b);
				People pl3b=new People(this); pl3b.create(1000, 0,2.7f); st.addActor(pl3b);
				
				doorIs=true;
				
				doors.play();
			}
			
			if(shakeL==10)
			{
				doorX=-245;
				Weapon w1=new Weapon(this); w1.create(-240, 1,1,4); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
			
			if(shakeL==11)
			{
				doorX=1005;
				Weapon w1=new Weapon(this); w1.create(1000, 1,1,3); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
			
			if(shakeL==12)
			{
				doorX=-245;
				Weapon w1=new Weapon(this); w1.create(-240, 1,1,4); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
			
			if(shakeL==13)
			{
				doorX=1005;
				Weapon w1=new Weapon(this); w1.create(1000, 1,1,3); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
			
			if(shakeL==14)
			{
				doorX=-245;
				Weapon w1=new Weapon(this); w1.create(-240, 1,1,4); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
			
			if(shakeL==15)
			{
				doorX=1005;
				Weapon w1=new Weapon(this); w1.create(1000, 1,1,3); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
			
			if(shakeL==16)
			{
				doorX=-245;
				Weapon w1=new Weapon(this); w1.create(-240, 1,1,4); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
			
			if(shakeL==17)
			{
				doorX=1005;
				Weapon w1=new Weapon(this); w1.create(1000, 1,1,3); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
			
			if(shakeL==18)
			{
				doorX=-245;
				Weapon w1=new Weapon(this); w1.create(-240, 1,1,4); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
						
			if(shakeL==19)
			{
				doorX=1005;
				Weapon w1=new Weapon(this); w1.create(1000, 1,1,3); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
						
			if(shakeL==20)
			{
				doorX=-245;
				Weapon w1=new Weapon(this); w1.create(-240, 1,1,4); st.addActor(w1);
				
				doorIs=true;
				
				doors.play();
			}
	}

	/**
	 * Marks the save file, stores a new record only when it is beaten, and flushes both writes
	 * before stopping the music. It then sets the gameover flag, which switches act() to drawover
	 * and the ghost.
	 */
	public void gameover()
	{
		running.loader.savefile.putString("mrS","saved");
		
		if(score>record)
		{
			running.loader.savefile.putInteger("mr", score);
			record=score;
		}
		
		running.loader.savefile.flush();
		
		m1.pause();
		m1.stop();
		gameover=true;
	}
	
	/**
	 * Shared scratch value: it holds the item type in the eat waves and a spawn x in the kill
	 * waves.
	 */
	int n;
	
	/**
	 * Chooses the eat wave by eatedNumber, which only reset() writes in this class: 3 items below
	 * 5, 4 below 15, 5 below 30, 8 below 45, and 5 below 60 and below 999, with faster speeds in
	 * the later tiers. From 999 up no wave spawns.
	 */
	public void updateEat()
	{
		if(eatedNumber<5){
		verticalTree();
		}
		else if(eatedNumber<15)
		{
	     	vertical1();
		}
		else if(eatedNumber<30)
		{
	     	vertical2();	
		}
		else if(eatedNumber<45)
		{
	     	vertical3();	
		}
		else if(eatedNumber<60)
		{
	     	vertical4();	
		}
		else if(eatedNumber<999)
		{
	     	vertical5();	
		}
	}
	
	/**
	 * Chooses the kill wave by eventTimer, which act() raises once per wave about every 3 s. Waves
	 * 0–4 spawn 1 Killing (about 15 s), 5–14 spawn 2 (about 30 s), 15–29 spawn 4, 30–44 spawn 6,
	 * 45–59 spawn 8 and 60–998 spawn 12.
	 */
	public void updateKill()
	{
		if(eventTimer<5){
		slowestKill();
		}
		
		else if(eventTimer<15)
		{
			kill1();
		}
		else if(eventTimer<30)
		{
			kill2();
			
		}
		else if(eventTimer<45)
		{
			kill3();
			
		}
		else if(eventTimer<60)
		{
			kill4();
			
		}
		else if(eventTimer<999)
		{
			killFinal();
			
		}
	}

	int j;
	int k;
	int p;
	
	/**
	 * nextInt(cordsDxL) gives 0..cordsDxL-1, so with the reset bounds 0 and 800 the x lies between
	 * 0 and 799.
	 */
	public void slowestKill()
	{
		Killing kl=new Killing(this);
		n=cordsSxL+m.nextInt(cordsDxL);
		
		kl.create(this,n, 200);
		
		kl.vel=150;
		
		st.addActor(kl);
		
	}
	
	
	public void kill1()
	{
		Killing kl=new Killing(this);
		Killing kl2=new Killing(this);
		
		n=cordsSxL+m.nextInt(cordsDxL);
		j=cordsSxL+m.nextInt(cordsDxL);
		
		kl.create(this,n, 9);
		kl2.create(this,j, 9);
		
		kl.vel=150;
		
		st.addActor(kl);
		st.addActor(kl2);
		
	}
	
	public void kill2()
	{
		Killing kl=new Killing(this);
		Killing kl2=new Killing(this);
		Killing kl3=new Killing(this);
		Killing kl4=new Killing(this);
		
		n=cordsSxL+m.nextInt(cordsDxL);
		j=cordsSxL+m.nextInt(cordsDxL);
		k=cordsSxL+m.nextInt(cordsDxL);
		p=cordsSxL+m.nextInt(cordsDxL);
		
		kl.create(this,n, 9);
		kl2.create(this,j, 9);
		kl3.create(this,k, 9);
		kl4.create(this,p, 9);
		
		kl.vel=200;
		kl2.vel=200;
		kl3.vel=200;
		kl4.vel=190;
		
		st.addActor(kl);
		st.addActor(kl2);
		st.addActor(kl3);
		st.addActor(kl4);
	}
	
	public void kill3()
	{
		Killing kl=new Killing(this);
		Killing kl2=new Killing(this);
		Killing kl3=new Killing(this);
		Killing kl4=new Killing(this);
		Killing kl5=new Killing(this);
		Killing kl6=new Killing(this);
		
		n=cordsSxL+m.nextInt(cordsDxL);
		j=cordsSxL+m.nextInt(cordsDxL);
		k=cordsSxL+m.nextInt(cordsDxL);
		p=cordsSxL+m.nextInt(cordsDxL);
		
		kl.create(this,n, 9);
		kl2.create(this,j, 9);
		kl3.create(this,k, 9);
		kl4.create(this,p, 9);
		
		// The last two spawns draw new positions by reusing n and j.
		n=cordsSxL+m.nextInt(cordsDxL);
		j=cordsSxL+m.nextInt(cordsDxL);
		
		kl5.create(this,n, 9);
		kl6.create(this,j, 9);
		
	    kl.vel=200;
		kl2.vel=220;
		kl3.vel=200;
		kl4.vel=220;
		kl5.vel=200;
		kl6.vel=220;
	
		
		st.addActor(kl);
		st.addActor(kl2);
		st.addActor(kl3);
		st.addActor(kl4);
		st.addActor(kl5);
		st.addActor(kl6);
	}
	
	public void kill4()
	{
		Killing kl=new Killing(this);
		Killing kl2=new Killing(this);
		Killing kl3=new Killing(this);
		Killing kl4=new Killing(this);
		Killing kl5=new Killing(this);
		Killing kl6=new Killing(this);
		Killing kl7=new Killing(this);
		Killing kl8=new Killing(this);
		
		n=cordsSxL+m.nextInt(cordsDxL);
		j=cordsSxL+m.nextInt(cordsDxL);
		k=cordsSxL+m.nextInt(cordsDxL);
		p=cordsSxL+m.nextInt(cordsDxL);
		
		kl.create(this,n, 9);
		kl2.create(this,j, 9);
		kl3.create(this,k, 9);
		kl4.create(this,p, 9);
		
		
		n=cordsSxL+m.nextInt(cordsDxL);
		j=cordsSxL+m.nextInt(cordsDxL);
		k=cordsSxL+m.nextInt(cordsDxL);
		p=cordsSxL+m.nextInt(cordsDxL);
		
		kl5.create(this,n, 9);
		kl6.create(this,j, 9);
		kl7.create(this,k, 9);
		kl8.create(this,p, 9);
		
	    kl.vel=260;
		kl2.vel=240;
		kl3.vel=250;
		kl4.vel=270;
		kl5.vel=260;
		kl6.vel=280;
		kl7.vel=240;
		kl8.vel=280;
		

		st.addActor(kl);
		st.addActor(kl2);
		st.addActor(kl3);
		st.addActor(kl4);
		st.addActor(kl5);
		st.addActor(kl6);
		st.addActor(kl7);
		st.addActor(kl8);
	}

	public void killFinal()
	{
		Killing kl=new Killing(this);
		Killing kl2=new Killing(this);
		Killing kl3=new Killing(this);
		Killing kl4=new Killing(this);
		Killing kl5=new Killing(this);
		Killing kl6=new Killing(this);
		Killing kl7=new Killing(this);
		Killing kl8=new Killing(this);
		Killing kl9=new Killing(this);
		Killing kl10=new Killing(this);
		Killing kl11=new Killing(this);
		Killing kl12=new Killing(this);
		
		n=cordsSxL+m.nextInt(cordsDxL);
		j=cordsSxL+m.nextInt(cordsDxL);
		k=cordsSxL+m.nextInt(cordsDxL);
		p=cordsSxL+m.nextInt(cordsDxL);
		
		kl.create(this,n, 9);
		kl2.create(this,j, 9);
		kl3.create(this,k, 9);
		kl4.create(this,p, 9);
		
		
		n=cordsSxL+m.nextInt(cordsDxL);
		j=cordsSxL+m.nextInt(cordsDxL);
		k=cordsSxL+m.nextInt(cordsDxL);
		p=cordsSxL+m.nextInt(cordsDxL);
		
		kl5.create(this,n, 9);
		kl6.create(this,j, 9);
		kl7.create(this,k, 9);
		kl8.create(this,p, 9);
		
		n=cordsSxL+m.nextInt(cordsDxL);
		j=cordsSxL+m.nextInt(cordsDxL);
		k=cordsSxL+m.nextInt(cordsDxL);
		p=cordsSxL+m.nextInt(cordsDxL);
		
		kl9.create(this,n, 9);
		kl10.create(this,j, 9);
		kl11.create(this,k, 9);
		kl12.create(this,p, 9);
		
	    kl.vel=260;
		kl2.vel=270;
		kl3.vel=260;
		kl4.vel=270;
		kl5.vel=260;
		kl6.vel=310;
		kl7.vel=265;
		kl8.vel=320;
		kl9.vel=260;
		kl10.vel=270;
		kl11.vel=260;
		kl12.vel=270;

		st.addActor(kl);
		st.addActor(kl2);
		st.addActor(kl3);
		st.addActor(kl4);
		st.addActor(kl5);
		st.addActor(kl6);
		st.addActor(kl7);
		st.addActor(kl8);
		st.addActor(kl9);
		st.addActor(kl10);
		st.addActor(kl11);
		st.addActor(kl12);		
	}
	
	int random1=0;
	int random2=0;
	int random3=0;
	int random4=0;
	int random5=0;
	
	/**
	 * Spawns three Eating items at independent random x values; a single draw of n is shared by
	 * the whole wave. They get the third arguments 900, 1200 and 1500 and speed 100.
	 */
	public void verticalTree()
	{
		Eating ea=new Eating(this);
		Eating ea2=new Eating(this);
		Eating ea3=new Eating(this);
		
		// nextInt(5) gives types 0..4; later tiers widen this to 0..7 and then 0..11.
		n=m.nextInt(5);
		
		random1=cordsSxL+m.nextInt(cordsDxL);
		random2=cordsSxL+m.nextInt(cordsDxL);
		random3=cordsSxL+m.nextInt(cordsDxL);
		
		ea.create(n,random1, 900);
		ea2.create(n,random2, 1200);
		ea3.create(n,random3, 1500);
		
		ea.vel=100;
		ea2.vel=100;
		ea3.vel=100;
		
		st.addActor(ea);
		st.addActor(ea2);
		st.addActor(ea3);
	}
	
	public void vertical1()
	{
		Eating ea=new Eating(this);
		Eating ea2=new Eating(this);
		Eating ea3=new Eating(this);
		Eating ea4=new Eating(this);
		
		n=m.nextInt(8);
		
		random1=cordsSxL+m.nextInt(cordsDxL);
		random2=cordsSxL+m.nextInt(cordsDxL);
		random3=cordsSxL+m.nextInt(cordsDxL);
		random4=cordsSxL+m.nextInt(cordsDxL);
		
		ea.create(n,random1, 900);
		ea2.create(n,random2, 1200);
		
		ea3.create(n,random3, 1500);
		ea4.create(n,random4, 1700);
		
		ea.vel=100;
		ea2.vel=130;
		ea3.vel=130;
		ea4.vel=100;
		
		st.addActor(ea);
		st.addActor(ea2);
		st.addActor(ea3);
		st.addActor(ea4);
	}
	
	public void vertical2()
	{
		Eating ea=new Eating(this);
		Eating ea2=new Eating(this);
		Eating ea3=new Eating(this);
		Eating ea4=new Eating(this);
		Eating ea5=new Eating(this);
		
		n=m.nextInt(12);
		
		random1=cordsSxL+m.nextInt(cordsDxL);
		random2=cordsSxL+m.nextInt(cordsDxL);
		random3=cordsSxL+m.nextInt(cordsDxL);
		random4=cordsSxL+m.nextInt(cordsDxL);
		random5=cordsSxL+m.nextInt(cordsDxL);
		
		
		ea.create(n,random1, 900);
		ea2.create(n,random2, 1200);
		ea3.create(n,random3, 1400);
		
		ea4.create(n,random4, 1500);
		ea5.create(n,random5, 1700);
		
		ea.vel=130;
		ea2.vel=150;
		ea3.vel=150;
		
		ea4.vel=130;
		ea5.vel=130;

		st.addActor(ea);
		st.addActor(ea2);
		st.addActor(ea3);
		
		st.addActor(ea4);
		st.addActor(ea5);
	}
	
	public void vertical3()
	{
		Eating ea=new Eating(this);
		Eating ea2=new Eating(this);
		Eating ea3=new Eating(this);
		Eating ea4=new Eating(this);
		Eating ea5=new Eating(this);
		Eating ea6=new Eating(this);
		Eating ea7=new Eating(this);
		Eating ea8=new Eating(this);
		
		n=m.nextInt(12);
		
		random1=cordsSxL+m.nextInt(cordsDxL);
		random2=cordsSxL+m.nextInt(cordsDxL);
		random3=cordsSxL+m.nextInt(cordsDxL);
		random4=cordsSxL+m.nextInt(cordsDxL);
		random5=cordsSxL+m.nextInt(cordsDxL);
		
		ea.create(n,random1, 900);
		ea2.create(n,random2, 1200);
		ea3.create(n,random3, 1400);
		ea4.create(n,random4, 1500);
		ea5.create(n,random5, 1700);
		
		// The second group of three reuses random1..3 with fresh draws after the first five items
		// have been created.
		random1=cordsSxL+m.nextInt(cordsDxL);
		random2=cordsSxL+m.nextInt(cordsDxL);
		random3=cordsSxL+m.nextInt(cordsDxL);
		
		ea6.create(n,random1, 900);
		ea7.create(n,random2, 1200);
		ea8.create(n,random3, 1400);
		
		
		ea.vel=160;
		ea2.vel=190;
		ea3.vel=190;
		
		ea4.vel=160;
		ea5.vel=160;
		
		ea6.vel=190;
		ea7.vel=160;
		
		ea8.vel=160;
		

		st.addActor(ea);
		st.addActor(ea2);
		st.addActor(ea3);
		
		st.addActor(ea4);
		st.addActor(ea5);
		
		st.addActor(ea6);
		st.addActor(ea7);
		
		st.addActor(ea8);
		
	}
	
	public void vertical4()
	{
		Eating ea=new Eating(this);
		Eating ea2=new Eating(this);
		Eating ea3=new Eating(this);
		Eating ea4=new Eating(this);
		Eating ea5=new Eating(this);
		
		n=m.nextInt(12);
		
		random1=cordsSxL+m.nextInt(cordsDxL);
		random2=cordsSxL+m.nextInt(cordsDxL);
		random3=cordsSxL+m.nextInt(cordsDxL);
		random4=cordsSxL+m.nextInt(cordsDxL);
		random5=cordsSxL+m.nextInt(cordsDxL);
		
		ea.create(n,random1, 900);
		ea2.create(n,random2, 1200);
		ea3.create(n,random3, 1400);
		ea4.create(n,random4, 1500);
		ea5.create(n,random5, 1700);
		
		
		ea.vel=180;
		ea2.vel=210;
		ea3.vel=170;
		ea4.vel=210;
		ea5.vel=210;

		st.addActor(ea);
		st.addActor(ea2);
		st.addActor(ea3);
		
		st.addActor(ea4);
		st.addActor(ea5);
	}
	
	public void vertical5()
	{
		Eating ea=new Eating(this);
		Eating ea2=new Eating(this);
		Eating ea3=new Eating(this);
		Eating ea4=new Eating(this);
		Eating ea5=new Eating(this);
		
		n=m.nextInt(12);
		
		random1=cordsSxL+m.nextInt(cordsDxL);
		random2=cordsSxL+m.nextInt(cordsDxL);
		random3=cordsSxL+m.nextInt(cordsDxL);
		random4=cordsSxL+m.nextInt(cordsDxL);
		random5=cordsSxL+m.nextInt(cordsDxL);
		
		ea.create(n,random1, 900);
		ea2.create(n,random2, 1200);
		ea3.create(n,random3, 1400);
		ea4.create(n,random4, 1500);
		ea5.create(n,random5, 1700);
		
		ea.vel=220;
		ea2.vel=210;
		ea3.vel=220;
		ea4.vel=210;
		ea5.vel=220;
		
		st.addActor(ea);
		st.addActor(ea2);
		st.addActor(ea3);
		st.addActor(ea4);
		st.addActor(ea5);
	}

	/**
	 * DPAD_CENTER jumps only from the ground. LEFT sets pressSx and RIGHT sets pressDx, which light
	 * the left and right arrows of the joypad.
	 */
	public boolean keyDown(int keycode) 
	{
		if(!pause)
		{
			// A jump starts only from the ground: it gives velY 800, sets velYUP for the
			// low-gravity hold and clears touchGround.
			if(keycode==Keys.DPAD_CENTER && touchGround)
				{
					rotation=0;
					jmp.play();
					
					cloudsx.start();
					cloudx.start();
					
					pressJx=true;
					
					velY=800;
					velYUP=true;
					touchGround=false;
				}
			// A held arrow drives at 250 per second and turns friction off until release; LEFT
			// faces direction 0 and RIGHT direction 1.
			if(keycode==Keys.LEFT)
				{
					friction=false;
					swif.play();

					velX = -250;
					direction=0;
					pressSx=true;
				}
			if(keycode==Keys.RIGHT)
				{
					friction=false;
					swif.play();

					velX =250;
					direction=1;
					pressDx=true;
				}

		}

		// This is checked outside the pause block, so the key also restarts from game over.
		if(gameover && keycode==Keys.DPAD_CENTER)
		{
			// reset() runs after the jump branch above, so a restart key that also started a jump
			// ends on the ground with velY 0.
			reset();
			gameover=false;
				
			off=false;
			pause=false;
			
			// The keyboard restart resumes only the music; the touch restart also starts the
			// eruption effects.
			if(running.loader.option.music)
			{
				m1.play();
			}
		}
		
		return false; 
	}

	/**
	 * Releasing the jump ends the low-gravity hold; releasing either arrow clears both arrow flags
	 * and turns friction on, so the player slows to a stop.
	 */
	public boolean keyUp(int keycode) 
	{
		if(!pause)
		{
			if(keycode==Keys.DPAD_CENTER)
			{
				velYUP=false;
				pressJx=false;
			}
			if(keycode==Keys.LEFT)
			{   
				friction=true;
				pressSx=false;
			}
			if(keycode==Keys.RIGHT)
			{    
				friction=true;
				pressDx=false;
			}
			
			if(keycode==Keys.LEFT || keycode==Keys.RIGHT)
			{
				pressDx=false;
				friction=true;
				pressSx=false;
			}
		}
		return false;
	}

	public boolean keyTyped(char character) { return false; }

	/**
	 * Touches are mapped through st2's coordinates. These are the fixed 800x500 HUD space
	 * used by the joypad drawing.
	 */
	public boolean touchDown(int screenX, int screenY, int pointer,int button) 
	{ 
		// Screen coordinates are converted through st2, so the zones below are in st2's stage
		// units.
		input.x=screenX;
		input.y=screenY;
		
		screenv=st2.screenToStageCoordinates(input);
		
			if(!pause)
			{
				// y<400 keeps the jump zone clear of the pause button, which touchUp checks at
				// y>430.
				if(screenv.x>650 && screenv.x<750 && screenv.y<400 && touchGround)
				{
					rotation=0;
					jmp.play();
					
					cloudsx.start();
					cloudx.start();
					
					pressJx=true;
					
					velY=800;
					velYUP=true;
					touchGround=false;
				}
				
				// The arrow zones match where drawMe draws the mirrored left arrow (20..120) and
				// the right arrow (140..240).
				if(screenv.x>20 && screenv.x<120)
				{
					friction=false;
					swif.play();
	
					velX = -250;
					direction=0;
					pressSx=true;
				}
				
				
				if(screenv.x>140 && screenv.x<240)
				{
					friction=false;
					swif.play();

					velX =250;
					direction=1;
					pressDx=true;
				}
			}
		
		// A restart is possible only once the game-over panel has reached its final height of 100
		// and the touch falls on the button area 336..459 by 215..278.
		if(gameover && overY==100)
		{
			if(screenv.x>336 && screenv.x<459 && screenv.y>215 && screenv.y<278)
					{
						reset();
						
						gameover=false;
						
						off=false;
						pause=false;
						
						// Unlike the keyboard restart, this one starts the wave, ice and eruption
						// effects, sets erutStart and begins a shake.
						wave.setPosition(400, 250);
						wave.start();
						explosion.play();
						
						ice.setPosition(400, 250);
						ice.start();	
						
						if(running.loader.option.music)
						{
							m1.play();
						}
						
						erut.start();
						erutStart=true;
						shake=true;
					}
		}
		
		return false; 
	}

	/**
	 * Restores the player, camera, spawn timers, tiers, bounds and shake counters to their start
	 * values and plays a sound. It leaves off true, so each caller sets off false afterwards to
	 * show the HUD. The restart position posX 210 differs from the field's initial 350.
	 */
	public void reset()
	{
		bip.play();
		
		xCam=0;
	
		zoomIn=0.9f;
		limitZoom=1f;
		
		zoom=1;
		
		direction=0;
		
		touchGround=true;
		velY=0;
		velX=0;
		rotation=0;
		
		fat=90;
		fatcenter=45;
		
		posY=45;
		posX=210;
		
		time=0;
		
		eventTimer=0;
		
		eatedNumber=0;
		timeEat=5;
		timeKill=0;
		killOk=false;
		eatOk=false;
		
		cordsSxL=0;
		cordsDxL=800;
		
		erutStart=false;
		
		changer=0;
		
		shakeN=0;
		shakeTrigger=5;
		shakeL=0;
		
		doorIs=false;
		
		off=true;
		score=0;
		
		overY=-300; 
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		input.x=screenX;
		input.y=screenY;
		
		screenv=st2.screenToStageCoordinates(input);

		if(!pause)
		{
			// Returns right after pausing, so the pauseButt block below does not resume the game
			// in the same release; the next touchUp anywhere resumes it.
			if(screenv.x>730 && screenv.x<800 && screenv.y>430)
			{
				m1.pause();
				psS.play();
				
				pause=true;
				pauseButt=true;

				return false;
			}
			
			if(screenv.x>650 && screenv.x<750 && screenv.y<400)
			{
				velYUP=false;
				pressJx=false;
			}
			
			if(screenv.x>20 && screenv.x<120)
			{   
				friction=true;
				pressSx=false;
			}
			
			if(screenv.x>140 && screenv.x<240)
			{    
				friction=true;
				pressDx=false;
			}
			
			// A release anywhere in the left half clears both arrows, even if the finger slid off
			// the arrow zone.
			if(screenv.x<500)
			{
				pressDx=false;
				friction=true;
				pressSx=false;
			}
		}

		// Resuming here follows the music option and plays the pause sound again.
		if(pauseButt)
		{
			
			pause=false;
			pauseButt=false;
			
			if(running.loader.option.music)
			{
				m1.play();
			}
			
			psS.play();
		}
		return false; 
	}

	public boolean touchDragged(int screenX, int screenY, int pointer) { return false; }

	public boolean mouseMoved(int screenX, int screenY) { return false; }

	public boolean scrolled(float amountX, float amountY) { return false; }

	public boolean touchDown(float x, float y, int pointer, int button) { return false; }

	/**
	 * Gesture taps use st2's coordinates, like the raw touches, and apply a stronger dash of 450.
	 * The tap zones differ slightly from the touchDown zones. A tap while paused unpauses as well,
	 * except on the game-over screen, which only a restart leaves.
	 */
	public boolean tap(float x, float y, int count, int button) 
	{ 
			// Converted through st2 like the raw touches, and checked as one chain, so a tap acts
			// on at most one zone. Arrow taps set velX to ±450 but change neither friction nor the
			// press flags. A jump tap sets no velYUP, so it gets no low-gravity hold.
			input.x=x;
			input.y=y;

			screenv=st2.screenToStageCoordinates(input);
			
			if(!pause)
			{
				if(screenv.x>20 && screenv.x<100 )
				{
					swif.play();
					
					velX = -450;
					direction=0;
				}
				else if(screenv.x>170 && screenv.x<250)
				{
					swif.play();
					
					velX = 450;
					direction=1;
				}
				
				else if(screenv.x>650 && screenv.x<750 && touchGround)
				{
					rotation=0;
					jmp.play();
					
					cloudsx.start();
					cloudx.start();
					
					velY=800;
					touchGround=false;
				}
			}
			else if(!gameover)
			{
				// A tap while paused shows the HUD and resumes, with music if the option allows.
				off=false;
				pause=false;
				
				if(running.loader.option.music)
				{
					m1.play();
				}
			}
			
		return false; 
	}

	public boolean longPress(float x, float y) { return false; }

	public boolean fling(float velocityX, float velocityY, int button) { return false; }

	public boolean pan(float x, float y, float deltaX, float deltaY) { return false; }

	public boolean panStop(float x, float y, int pointer, int button) { return false; }

	public boolean zoom(float initialDistance, float distance) { return false; }

	/**
	 * True when a box at (x, y) overlaps the player, the fat x fat square at (posX, posY). A box
	 * of no size is a point.
	 */
	boolean touchesPlayer(float x, float y, float width, float height)
	{
		// Axis-aligned overlap with strict bounds, so touching edges do not count. With posX 350
		// and fat 90, a box at x 430 with width 20 overlaps on x (430<440 and 450>350), but a
		// point at x 440 does not.
		return x<posX+fat && x+width>posX && y<posY+fat && y+height>posY;
	}

	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) { return false; }

	public void pinchStop() { }

}

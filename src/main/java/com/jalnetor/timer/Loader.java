/*
 * Runs the title menu as a scene2d actor that paints over the game each frame and turns a tap into
 * either the options screen or the start of play. create builds the Game and then the Option menu,
 * loads the menu art and intro music, takes raw input and restores saved settings. Each act call
 * draws the game scene, then the menu layer with its own batch through the game's camera. A tap on
 * the play area sets goAway, after which act slides the menu away, pans and zooms the camera, then
 * frees the menu resources and hands input and the stage to the game.
 */
package com.jalnetor.timer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class Loader extends Actor implements InputProcessor
{

    Running running;
    OrthographicCamera camera;
    Vector2 input,screenv;
    Texture menu,player,jumpersize,cloud;
    ParticleEffect windEffect;
    float cloudx=850;
    /**
     * Stays 0 until the transition starts, then grows each frame; drawTHIS multiplies it so each
     * menu piece slides off in its own direction.
     */
    float scroll;
    Batch spriteBatch;
    Game game;
    Stage stage,stage2;
    Music intro,gameMusic;
    /**
     * Set by a tap on the play area; from then on act runs the transition and touchUp ignores
     * input.
     */
    boolean goAway;
    Preferences savefile;
    Option option;

    public Loader (Running running)
    {
        this.running=running;
        scroll=0;
        goAway=false;
    }

    /**
     * Left empty because act draws the menu itself with its own batch each frame.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
    }

    public void drawTHIS(Batch batch, float parentAlpha)
    {
        spriteBatch.begin();
        spriteBatch.setProjectionMatrix(game.camera.combined);

        // With scroll at 20 the menu art sits at x 0 and the play art 60 below its rest height.
        spriteBatch.draw(menu,100-scroll*5,130);
        spriteBatch.draw(game.play, 370, 130 - scroll * 3);
        spriteBatch.draw(game.optionT, 600 + scroll*5, 40);

        spriteBatch.draw(jumpersize, 130-scroll*2, 335+scroll*2);
        game.fontc.draw(spriteBatch, "v 1.1", 610+scroll*2, 365);

        spriteBatch.end();
    }


    // Przekazanie kamery do kamery klasy!
    public void passCamera(OrthographicCamera camera)
    {
        this.camera = camera;
    }



    public void create(Stage stage, Stage stage2)
    {
        this.stage = stage;
        this.stage2 = stage2;
        spriteBatch=new SpriteBatch();


        game = new Game(running);
        game.create(stage, stage2);
        game.camera.zoom = 0.7f;
        game.camera.position.set(400,200,0);
        game.camera.update();
        // Stworzenie option menu(musi byc po game create -- zależności)
        option = new Option(game,this);
        option.create();

        jumpersize = new Texture(Gdx.files.internal("menu/jumpersize.png"),false);
        menu = new Texture(Gdx.files.internal("menu/menu.png"),false);
        input=new Vector2();
        screenv=new Vector2();

         // Intro
         intro = Gdx.audio.newMusic(Gdx.files.internal("sound/intro.ogg"));
         intro.setLooping(true);
         Gdx.input.setInputProcessor(this);
         intro.play();

        // Save / Load
        savefile = Gdx.app.getPreferences("yuit");
        if(savefile.getString("mrS").equals("saved"))
        {
            game.record=savefile.getInteger("mr");
            option.amount = savefile.getInteger("amount", option.amount);
            option.music = savefile.getBoolean("music", option.music);
            // An amount of 7 gives a joystick alpha of 0.7.
            game.joyAlpha = option.amount / 10f;
        }
    }

    // Kod wykonywany co klatka
    @Override
    public void act(float delta) {
        // The game scene is drawn first so the menu layer lands on top of it.
        game.drawMe();
        drawTHIS(spriteBatch, 1);

        // Wind
        game.wind.update(delta);

        game.camera.update();

        if(goAway)     // ZMIANA MENU
        {
            // At 60 fps delta is about 0.0167, so scroll gains about 5 per frame.
            if (scroll < 400) {
                scroll = scroll + 300 * delta;
            }
            if (game.camera.position.y < 250)
                game.camera.position.y = game.camera.position.y + (640*delta);
            else
                game.camera.position.y = 250;

            // Zoom finishes last: from 0.7 at one unit per second it takes about 0.3 s, while the
            // camera reaches y 250 in under 0.1 s, so scroll stops near 90 rather than 400.
            if (game.camera.zoom < 1 )
                game.camera.zoom = game.camera.zoom + delta;
            else // remove usuwa ten aktor ze Stage'a
            {
                // This branch runs once, since an actor removed from its stage no longer gets act
                // calls.
                remove();
                intro.stop(); // muzyka intro
                // The menu is not shown again, so its own batch, textures and intro go now.
                intro.dispose();
                spriteBatch.dispose();
                menu.dispose();
                jumpersize.dispose();
                game.erut.start();        // znacznik
                game.erutStart = true;

                game.off=false;
                // The gesture detector goes first, so a tap cannot undo a pause that the same
                // release sets.
                Gdx.input.setInputProcessor(new InputMultiplexer(game.gestureDetector, game));
                stage.addActor(game);
                if(option.music)
                game.m1.play();
                game.shake =true;      // wstrząs kamery
            }
        }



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

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Once the transition runs, the menu takes no more touches.
        if(goAway)
            return false;

        input.x = screenX;
        input.y = screenY;
        // The touch is mapped into the stage's 800x500 world units, so the hit areas below hold
        // whatever the window size.
        screenv = stage2.screenToStageCoordinates(input);

        // Only x is tested, so a tap anywhere in this vertical band starts the game.
        if(screenv.x > 350 && screenv.x < 440)  // PRZEJŚCIE
        {
            game.bip.play();
            goAway = true;
            game.wave.setPosition(400,250);
            game.wave.start();
            game.explosion.play();

            game.ice.setPosition(400,250);
            game.ice.start();
        }
        else
        if (screenv.x > 685 && screenv.y < 100) // OPTION
        {
            game.bip.play();
            stage.addActor(option);
            // Loader gets no further touches while Option is the input processor.
            Gdx.input.setInputProcessor(option);
        }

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

/*
 * Sets up the application: two 800x500 stretched stages, a Box2D world whose ray handler casts one
 * tinted point light, and the Loader menu actor on the first stage. Each frame clears to white,
 * acts and draws that stage, then renders the lights over it.
 */
package com.jalnetor.timer;

import bloom.bloomshaders.Bloom;

import box2dLight.PointLight;
import box2dLight.RayHandler;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class Running extends ApplicationAdapter
{
	Loader loader;
	OrthographicCamera camera;
	Stage stage, stage2;
	Bloom bloom;
	RayHandler rayHandler;
	World world;

	PointLight light;
	Color lightColor;

	@Override
	public void create () {

		stage = new Stage(new StretchViewport(800,500));
		stage2 = new Stage(new StretchViewport(800,500));

		world = new World(new Vector2(0,-13.81f),false);
		rayHandler = new RayHandler(world);
		lightColor=new Color(1.0f,0.0f,0.3f,0.45f);
		// 300 rays with a reach of 700, placed at (400, 350) in world units.
		light = new PointLight(rayHandler, 300,lightColor,700f,400f,350f);
		rayHandler.setAmbientLight(0,0,0.2f,0.9f);
		RayHandler.useDiffuseLight(false);
		camera = (OrthographicCamera)stage.getCamera();
		// Lights are projected with the stage camera so they line up with the drawn scene.
		rayHandler.setCombinedMatrix(camera.combined);

		loader = new Loader(this);
		// przekazanie kamery
		loader.passCamera(camera);
		loader.create(stage, stage2);
		stage.addActor(loader);

		bloom = new Bloom();
		bloom.setBloomIntesity(1.0f);
		bloom.setTreshold(1.0f);



	}

	@Override
	public void render () {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT |
				(Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));

		// Actors, Loader first, run their per-frame logic and drawing here, before the lights are
		// layered on top.
		stage.act();
		stage.draw();

		rayHandler.updateAndRender();


	}

	@Override
	public void resize (int width, int height) {
		// Both viewports follow the window so touch positions mapped through stage2 match what
		// stage shows.
		stage.getViewport().update(width, height);
		stage2.getViewport().update(width, height);
	}

	@Override
	public void dispose () {
		stage.dispose();
		stage2.dispose();
		rayHandler.dispose();
		world.dispose();
		bloom.dispose();
	}


}

package com.jalnetor.timer;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Starts the real program once per test JVM, as the launcher does, with its preferences in a
 * temporary folder, and runs the tests' work on the render thread.
 */
abstract class RunningTest
{
	static Running running;
	static Loader loader;
	static Game game;
	static File prefs;

	static void start(Properties saved) throws Exception
	{
		// Each test class gets an empty folder, so saves never leak between classes.
		prefs = Files.createTempDirectory("timer").toFile();
		if(saved != null)
			try(OutputStream out = new FileOutputStream(new File(prefs, "yuit"))) { saved.storeToXML(out, null); }
		running = new Running();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 500);
		config.setPreferencesConfig(prefs.getAbsolutePath(), FileType.Absolute);
		// The Lwjgl3Application constructor runs the loop and does not return, so it gets its own
		// thread. Making it a daemon lets the JVM exit after the tests.
		Thread app = new Thread(() -> new Lwjgl3Application(running, config));
		app.setDaemon(true);
		app.start();
		long deadline = System.currentTimeMillis() + 30000;
		while(Gdx.app == null)
		{
			assertTrue("the program did not start", System.currentTimeMillis() < deadline);
			Thread.sleep(50);
		}
		// Posted work runs inside the render loop, so loader is read only after create has run.
		loader = on(() -> running.loader);
		game = loader.game;
	}

	/** Runs work on the render thread and returns its result. */
	static <T> T on(Callable<T> work) throws Exception
	{
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			// A failure is passed back to the test thread, so an assertion inside the work fails
			// the test there.
			try { result.complete(work.call()); }
			catch(Throwable e) { result.completeExceptionally(e); }
		});
		return result.get(30, TimeUnit.SECONDS);
	}

	static void waitFor(String what, Callable<Boolean> condition) throws Exception
	{
		long deadline = System.currentTimeMillis() + 30000;
		while(!on(condition))
		{
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
			// Each check costs one frame round trip, so the wait is bounded by the 30 s deadline.
			Thread.sleep(10);
		}
	}

	/** A touch and release at a point of the 800x500 stage, through the current input processor. */
	static void touch(float x, float y) throws Exception
	{
		on(() -> {
			// Screen y grows downward, so 500 - y maps stage y into it. Both calls run in one
			// frame.
			Gdx.input.getInputProcessor().touchDown((int)x, (int)(500 - y), 0, 0);
			return Gdx.input.getInputProcessor().touchUp((int)x, (int)(500 - y), 0, 0);
		});
	}

	/** Starts play from the menu with a touch on the play band, as a user does. */
	static void play() throws Exception
	{
		// y 150 lies in the menu's play band.
		touch(400, 150);
		waitFor("the game to take over", () -> game.getStage() != null && loader.getStage() == null);
	}

	static Preferences saved() throws Exception
	{
		return on(() -> Gdx.app.getPreferences("yuit"));
	}
}

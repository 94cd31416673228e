/*
 * Starts Running in an 800x500 desktop window through the LWJGL3 backend, the same way the tests
 * start it.
 */
package com.jalnetor.timer.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalnetor.timer.Running;

public class DesktopLauncher
{
	public static void main(String[] arg)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 500);
		new Lwjgl3Application(new Running(), config);
	}
}
